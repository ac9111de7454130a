/*
 * Holds the name and cost text views of a promotion row in the edit list.
 */
package com.taldabex.ui;

import android.widget.TextView;

public final class PromoHolder
{
	TextView nameView;
	TextView costView;

	protected PromoHolder(CartEditAdapter adapter)
	{
	}
}
