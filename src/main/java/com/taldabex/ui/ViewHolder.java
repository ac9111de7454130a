/*
 * Holds one history row's views so QueryDataAdapter finds them once per inflated row.
 */
package com.taldabex.ui;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

public final class ViewHolder {

	TextView titleView, priceView;
	Button removeButton;
	ImageView picView;


}
