/*
 * Holds the title, price and quantity text views and the add, remove and delete buttons of one
 * goods row in the cart edit list.
 */
package com.taldabex.ui;

import android.widget.Button;
import android.widget.TextView;

public final class CartEditHolder
{
	TextView titleView;
	TextView priceView;
	TextView qtyView;	
	Button removeButton;
	Button deleteButton;
	Button addButton;

	protected CartEditHolder(CartEditAdapter adapter)
	{
	}
}
