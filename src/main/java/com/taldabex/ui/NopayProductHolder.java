/*
 * Caches the image, title, quantity and price views of one product row built with a NopayAdapter.
 * The constructor keeps nothing.
 */
package com.taldabex.ui;

import android.widget.ImageView;
import android.widget.TextView;

public final class NopayProductHolder {
	ImageView image;
	TextView title;
	TextView qty;
	TextView price;

	protected NopayProductHolder(NopayAdapter adapter) {}
}
