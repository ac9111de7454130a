/*
 * Holds the looked-up views of one order row for WaitReceiveOrderListAdapter: its text fields,
 * buttons, layouts and a nested list of the order's items. The fields are package-visible so the
 * adapter fills them directly.
 */
package com.taldabex.ui;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvaro.bookshop.utils.ListViewForScrollView;

public final class OrderListViewHolder {
	
	TextView orderNumberText;
	TextView costText;
	TextView createDateText;
	TextView statusText;
	Button payButton;
	ImageView cancelImage;
	LinearLayout payLayout;
	LinearLayout infoLayout;
	LinearLayout finishLayout;
	Button detailButton;
	ListViewForScrollView itemListView;

	protected OrderListViewHolder(WaitReceiveOrderListAdapter adapter) {}

}
