/*
 * Opens product details when a read-only cart row is tapped. It shows loading, records the row's
 * "code" as the activity's goodBarcode for the detail screen and the fallback lookup, and starts
 * CartGoodDetailThread.
 */
package com.taldabex.ui;

import android.view.View;
import android.widget.AdapterView;

import java.util.HashMap;
import java.util.List;

final class CartItemClickListener implements AdapterView.OnItemClickListener
{
	private CartHandler handler;
	private final List items;

	CartItemClickListener(CartHandler handler, List items)
	{
		this.handler = handler;
		this.items = items;
	}

	public final void onItemClick(AdapterView parent, View view, int position, long id)
	{
		if(!handler.activity.dialog.isShowing()){
			handler.activity.showLoading();
			CartGoodDetailThread goodDetailThread=new CartGoodDetailThread(handler.activity);
			// CartShowAdapter's getItemId returns the position, so id indexes this same list.
			goodDetailThread.bcode = (String)((HashMap)items.get((int)id)).get("code");
			handler.activity.goodBarcode=(String)((HashMap)items.get((int)id)).get("code");
			goodDetailThread.start();			

		}
	}
}
