/*
 * Fetches a vcode, then the quantity of goodsCode at storeCode, and posts a non-empty result to
 * cartHandler as message 4; an empty string posts nothing. Set both fields before start().
 */
package com.taldabex.ui;

import android.os.Message;

import com.pelvaro.bookshop.utils.ShopApiClient;

final class StoreQtyFetchThread extends Thread {
	public String storeCode;
	public String goodsCode;
	private GoodDetailActivity activity;

	StoreQtyFetchThread(GoodDetailActivity activity) {
		this.activity = activity;
	}

	public final void run() {
		ShopApiClient apiClient = new ShopApiClient();
		String qty = apiClient.getStoreGoodQty(apiClient.invokeRawMethod("selectSHAVcode", ""), this.storeCode, this.goodsCode);
		if (qty.length() > 0) {
			Message msg = this.activity.cartHandler.obtainMessage(4, qty);
			msg.sendToTarget();
		}
	}
}
