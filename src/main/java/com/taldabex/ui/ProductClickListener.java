/*
 * Starts a product lookup for a tapped order row: it shows loading, then GoodDetailFetchThread
 * fetches by the row's ProductID and replies to OrderDetailHandler as what 3.
 */
package com.taldabex.ui;

import android.view.View;
import android.widget.AdapterView;

import java.util.HashMap;

final class ProductClickListener implements AdapterView.OnItemClickListener {
	private OrderDetailHandler handler;

	ProductClickListener(OrderDetailHandler orderDetailHandler) {
		this.handler = orderDetailHandler;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        handler.info.showLoading();
        GoodDetailFetchThread fetchThread = new GoodDetailFetchThread(handler.info);
        // getItemId returns the position, so id indexes goodsList the same way position would.
        fetchThread.productId = (String) ((HashMap) handler.info.goodsList.get((int)id)).get("ProductID");
        // goodsCode keeps the product ID for the fallback lookup and for the detail intent.
        handler.info.goodsCode = (String) ((HashMap) handler.info.goodsList.get((int)id)).get("ProductID");
        fetchThread.start();
	}
}
