/*
 * Holds the view references of one return list row, stored as that row's tag.
 */
package com.taldabex.ui;

import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

public final class QuitItemHolder {
	TextView titleView;
	TextView quitQtyView;
	TextView qtyView;
    Button addButton;
	Button removeButton;
	ImageView coverView;
	CheckBox checkBox;

	/**
	 * The adapter argument is not kept.
	 */
	protected QuitItemHolder(QuitGoodsAdapter adapter) {
	}
}
