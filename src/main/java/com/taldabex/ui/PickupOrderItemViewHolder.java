/*
 * Holds the image, price, quantity and title views of one order item row; the adapter argument is
 * not kept.
 */
package com.taldabex.ui;

import android.widget.ImageView;
import android.widget.TextView;

public final class PickupOrderItemViewHolder {
    ImageView imageView;
    TextView priceView;
    TextView quantityView;
    TextView titleView;

    protected PickupOrderItemViewHolder(OrderItemAdapter adapter) {}
}
