/*
 * Opens a new GoodDetailActivity for a tapped item in the similar-goods gallery. It clears the
 * current detail fields, takes the tapped product's productid from productList and passes it as
 * the cstrBcode extra.
 */
package com.taldabex.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.util.HashMap;

final class GalleryItemClickListener implements AdapterView.OnItemClickListener {
	private GoodDetailMessageHandler handler;

	GalleryItemClickListener(GoodDetailMessageHandler handler) {
		this.handler = handler;
	}

	@SuppressWarnings("unchecked")
	public final void onItemClick(AdapterView parent, View view, int position,
			long id) {
		// These fields are all reset to empty first, so the activity keeps no values from the
		// previous product except goodsCode, which is set just below.
		handler.activity.isbn = "";
		handler.activity.publisher = "";
		handler.activity.pubdate = "";
		handler.activity.shelfAddress = "";
		handler.activity.author = "";
		handler.activity.goodsCode = "";
		handler.activity.title = "";
		handler.activity.price = "";
		handler.activity.qty = "";
		handler.activity.promoInfo = "";
		handler.activity.promoPrice = "";

		// The position is reduced modulo productList.size(), e.g. position 7 with 5 products reads
		// row 2. An empty productList makes this throw an ArithmeticException.
		handler.activity.goodsCode = (String) ((HashMap) handler.activity.productList
				.get(position % handler.activity.productList.size()))
				.get("productid");
		Intent intent = new Intent();
		intent.putExtra("cstrBcode", handler.activity.goodsCode);

		intent.setClass(handler.activity.getApplicationContext(),
				GoodDetailActivity.class);
		handler.activity.startActivity(intent);
	}
}
