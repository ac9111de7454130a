/*
 * Groups the views of one order row as package-visible fields: status, number, cost, creation
 * date, item list, and the pay, info and finish layouts. Its constructor takes a
 * WaitPickupOrderListAdapter and ignores it.
 */
package com.taldabex.ui;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvaro.bookshop.utils.ListViewForScrollView;

public final class OrderViewHolder {
    TextView statusText;
    Button detailButton;
    TextView orderNumberText;
    LinearLayout payLayout;
    ListViewForScrollView itemListView;
    ImageView cancelImage;
    LinearLayout infoLayout;
    TextView costText;
    LinearLayout finishLayout;
    TextView createDateText;

    protected OrderViewHolder(WaitPickupOrderListAdapter adapter) {
    }
}
