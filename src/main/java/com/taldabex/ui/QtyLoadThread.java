/*
 * Fetches a goods quantity for productCode off the main thread. It passes the result of
 * selectSHAVcode into selectGoodQtyCount1 and posts any non-empty answer as message 3 to
 * activity.cartHandler. productCode must be set before start().
 */
package com.taldabex.ui;

import com.pelvaro.bookshop.utils.ShopApiClient;

final class QtyLoadThread extends Thread {
	public String productCode;

	private GoodDetailActivity activity;

	QtyLoadThread(GoodDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		ShopApiClient client = new ShopApiClient();

		String result = client.invokePwdMethod(client.invokeRawMethod(
				"selectSHAVcode", ""), "selectGoodQtyCount1", productCode);

		if (result.length() > 0) {
			activity.cartHandler.obtainMessage(3, result).sendToTarget();
		}
	}
}
