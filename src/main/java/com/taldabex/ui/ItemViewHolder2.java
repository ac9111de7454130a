package com.taldabex.ui;

import android.widget.ImageView;
import android.widget.TextView;

public final class ItemViewHolder2 {
    ImageView imageView;
    TextView priceView;
    TextView qtyView;
    TextView titleView;

    protected ItemViewHolder2(OrderCommitAdapter orderCommitAdapter) {
    }
}
