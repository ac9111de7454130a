/*
 * Loads products of the same class as goodsCode into the activity's productList on a background
 * thread. It sends message 7 only when the list is non-empty and its first map has entries.
 */
package com.taldabex.ui;

import com.pelvaro.bookshop.utils.ShopApiClient;

import java.util.HashMap;

final class GoodsLoadThread extends Thread {
	String goodsCode;

	private GoodDetailActivity activity;

	GoodsLoadThread(GoodDetailActivity activity) {
		this.activity = activity;
	}

	public final void run() {
		ShopApiClient apiClient = new ShopApiClient();
		this.activity.productList = apiClient.getSameClassPictures(this.goodsCode);

		if (this.activity.productList.size() > 0) {
			if (((HashMap) this.activity.productList.get(0)).size() > 0) {
				this.activity.messageHandler.sendEmptyMessage(7);
			}
		}
	}
}
