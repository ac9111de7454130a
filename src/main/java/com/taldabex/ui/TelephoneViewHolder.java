/*
 * Caches a contact row's name, number and call button views so TelephoneAdapter can rebind a
 * recycled row without looking them up again.
 */
package com.taldabex.ui;

import android.widget.Button;
import android.widget.TextView;

public final class TelephoneViewHolder
{
	TextView nameView;
	
	TextView numberView;
	
	Button callButton;

	protected TelephoneViewHolder(TelephoneAdapter adapter)
	{
	}
}
