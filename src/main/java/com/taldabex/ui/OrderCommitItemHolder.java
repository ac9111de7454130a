/*
 * Holds the image, price, quantity and title views of one OrderCommitAdapter row.
 */
package com.taldabex.ui;

import android.widget.ImageView;
import android.widget.TextView;

public final class OrderCommitItemHolder {
    ImageView imageView;
    TextView priceView;
    TextView qtyView;
    TextView titleView;

    protected OrderCommitItemHolder(OrderCommitAdapter orderCommitAdapter) {
    }
}
