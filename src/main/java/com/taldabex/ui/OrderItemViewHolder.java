/*
 * Holds the title, price, quantity and image views of one item row, kept as the row view's tag.
 */
package com.taldabex.ui;

import android.widget.ImageView;
import android.widget.TextView;

public final class OrderItemViewHolder {
	TextView titleText;
	TextView priceText;
	TextView quantityText;
	ImageView itemImage;

	protected OrderItemViewHolder(OrderWaitReceiveAdapter adapter) {}
}
