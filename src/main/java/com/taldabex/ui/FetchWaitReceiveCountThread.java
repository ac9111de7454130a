/*
 * Worker that fetches the awaiting-receipt count for userCode, which must be set before start(),
 * and posts it as message 2; a null result posts nothing.
 */
package com.taldabex.ui;

import com.pelvaro.bookshop.utils.ShopApiClient;

final class FetchWaitReceiveCountThread extends Thread {
	String userCode;
	private Activity_Personal_Order_Center activity;

	FetchWaitReceiveCountThread(Activity_Personal_Order_Center activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		final ShopApiClient buider = new ShopApiClient();
		final String result = buider.getWaitReceiveCount(userCode);
		if (result != null)
			activity.handler.obtainMessage(2, result).sendToTarget();
	}
}
