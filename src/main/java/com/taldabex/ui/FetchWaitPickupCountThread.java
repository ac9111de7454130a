/*
 * Worker that fetches the awaiting-pickup count for userCode, which must be set before start(),
 * and posts it as message 3; a null result posts nothing.
 */
package com.taldabex.ui;

import com.pelvaro.bookshop.utils.ShopApiClient;

final class FetchWaitPickupCountThread extends Thread {
	String userCode;
	private Activity_Personal_Order_Center activity;

	FetchWaitPickupCountThread(Activity_Personal_Order_Center activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		final ShopApiClient buider = new ShopApiClient();
		final String result = buider.getPickupWaitCount(userCode);
		if (result != null)
			activity.handler.obtainMessage(3, result).sendToTarget();
	}
}
