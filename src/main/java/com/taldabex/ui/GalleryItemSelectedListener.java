/*
 * Runs when the gallery selection moves. It stores the selected product index in the activity and
 * starts the activity's detail thread through GoodDetailActivity.startDetailThread.
 */
package com.taldabex.ui;

import android.view.View;
import android.widget.AdapterView;

final class GalleryItemSelectedListener implements
		AdapterView.OnItemSelectedListener {
	private GoodDetailMessageHandler handler;

	GalleryItemSelectedListener(GoodDetailMessageHandler handler) {
		this.handler = handler;
	}

	@Override
	public final void onItemSelected(AdapterView parent, View view,
			int position, long id) {
		// The gallery position wraps over the products, e.g. position 8 with 3 products gives
		// index 2.
		handler.activity.selectedIndex = position
				% handler.activity.productList.size();
		GoodDetailActivity.startDetailThread(handler.activity);
	}

	@Override
	public final void onNothingSelected(AdapterView parent) {
	}
}
