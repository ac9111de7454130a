/*
 * On a favorites row click, shows loading and starts FavoriteGoodDetailThread for that row's
 * bcode. The bcode is also saved on the activity so the handler can pass it on and retry with it.
 */
package com.taldabex.ui;

import android.view.View;
import android.widget.AdapterView;

final class FavoriteItemClickListener implements AdapterView.OnItemClickListener {
	
	private FavoriteHandler handler;
	
	FavoriteItemClickListener(FavoriteHandler handler){
		this.handler = handler;
	}
	
	public final void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {

		handler.activity.showLoading();

		FavoriteGoodDetailThread t2 = new FavoriteGoodDetailThread(handler.activity);
		t2.barcode = handler.activity.favorites.get((int) id).get("bcode");
		
		handler.activity.barcode = handler.activity.favorites.get((int) id).get("bcode");
		
		t2.start();
	}
}
