/*
 * Holds the title, price and quantity views and the cover image of one goods row in the read-only
 * cart list.
 */
package com.taldabex.ui;

import android.widget.ImageView;
import android.widget.TextView;

public final class CartItemHolder
{
	TextView titleView;
	TextView priceView;
	TextView qtyView;	
	ImageView imageView;

	protected CartItemHolder(CartShowAdapter adapter)
	{
	}
}
