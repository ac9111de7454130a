/*
 * Worker that fetches the unpaid-order count for userCode, which must be set before start(), and
 * posts it as message 1; a null result posts nothing.
 */
package com.taldabex.ui;

import com.pelvaro.bookshop.utils.ShopApiClient;

final class FetchNoPayCountThread extends Thread {
	String userCode;
	private Activity_Personal_Order_Center activity;

	FetchNoPayCountThread(Activity_Personal_Order_Center activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		final ShopApiClient buider = new ShopApiClient();
		String result = buider.getUnpaidOrderCount(userCode);
		if (result != null)
			activity.handler.obtainMessage(1, result).sendToTarget();
	}
}
