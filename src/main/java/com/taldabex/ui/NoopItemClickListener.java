/*
 * Item click listener that does nothing; the cart list uses it in edit mode so row clicks have no
 * effect.
 */
package com.taldabex.ui;

import android.view.View;
import android.widget.AdapterView;

final class NoopItemClickListener implements AdapterView.OnItemClickListener {
	NoopItemClickListener(ShowCartListClickListener listener) {
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
	}
}
