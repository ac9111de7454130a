/*
 * Holds the name and cost text views of a promotion row in the read-only list.
 */
package com.taldabex.ui;

import android.widget.TextView;

public final class PromoItemHolder
{
	TextView nameView;
	TextView costView;

	protected PromoItemHolder(CartShowAdapter adapter)
	{
	}
}
