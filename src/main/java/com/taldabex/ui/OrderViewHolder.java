package com.taldabex.ui;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvaro.bookshop.utils.ListViewForScrollView;

public final class OrderViewHolder {
    TextView amountView;
    Button actionButton;
    TextView dateView;
    LinearLayout firstRow;
    ListViewForScrollView itemList;
    ImageView imageView;
    LinearLayout secondRow;
    TextView statusView;
    LinearLayout thirdRow;
    TextView titleView;

    protected OrderViewHolder(WaitPickupOrderListAdapter orderListAdapter3) {
    }
}
