/*
 * Adds goodsCode to userCode's cart through insertCart off the UI thread. It sends 10 to
 * messageHandler when the reply is null, otherwise 4 carrying the returned quantity string.
 */
package com.taldabex.ui;

import android.os.Message;

import com.pelvaro.bookshop.utils.ShopApiClient;

final class GoodDetailAddCartThread extends Thread {
	String userCode;
	String goodsCode;
	private GoodDetailActivity activity;

	GoodDetailAddCartThread(GoodDetailActivity act) {
		this.activity = act;
	}

	public final void run() {
		ShopApiClient apiClient = new ShopApiClient();
		String cartQty = apiClient.insertCart(this.userCode, goodsCode);

		if (cartQty == null) {
			this.activity.messageHandler.sendEmptyMessage(10);
		} else {
			Message msg = this.activity.messageHandler.obtainMessage(4, cartQty);
			msg.sendToTarget();
		}
	}
}
