/*
 * Caches the image, title, price and quantity views of one product row for ProductListAdapter. The
 * constructor keeps nothing.
 */
package com.taldabex.ui;

import android.widget.ImageView;
import android.widget.TextView;

public final class ProductItemHolder {
	
	ImageView image;
	TextView title;
	TextView price;
	TextView qty;

	protected ProductItemHolder(ProductListAdapter adapter) {}
}
