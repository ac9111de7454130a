/*
 * Worker that posts whatever fetchVcode returns, null included, as message 6, which AccountHandler
 * hands to AppConfig.setUserType.
 */
package com.taldabex.ui;

import com.pelvaro.bookshop.utils.ShopApiClient;

final class FetchUserInfoThread extends Thread {
	private Activity_Personal_Account activity;

	FetchUserInfoThread(Activity_Personal_Account activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		final ShopApiClient client = new ShopApiClient();
		final String r = client.fetchVcode();
		activity.handler.obtainMessage(6, r).sendToTarget();
	}
}
