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
		// Clears every detail field so no value from the current item carries into the next
		// screen.
		handler.activity.titleText = "";
		handler.activity.priceText = "";
		handler.activity.addressText = "";
		handler.activity.bookPrice = "";
		handler.activity.bookTitle = "";
		handler.activity.bookAuthor = "";
		handler.activity.bookIsbn = "";
		handler.activity.bookPublisher = "";
		handler.activity.bookPubdate = "";
		handler.activity.bookAddress = "";
		handler.activity.bookQty = "";

		// The position wraps with a modulo. For example, position 7 with 5 products picks index 2.
		// The list is never empty here because the listener is attached only then.
		handler.activity.bookAuthor = (String) ((HashMap) handler.activity.productList
				.get(position % handler.activity.productList.size()))
				.get("productid");
		Intent intent = new Intent();
		// Only the product id is passed, in the "cstrBcode" extra.
		intent.putExtra("cstrBcode", handler.activity.bookAuthor);

		intent.setClass(handler.activity.getApplicationContext(),
				GoodDetailActivity.class);
		handler.activity.startActivity(intent);
	}
}
