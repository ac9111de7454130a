/*
 * Fetches the vcode on a background thread and hands it to the UI handler as code 6, whatever
 * value came back.
 */
package com.taldabex.ui;

import com.pelvaro.bookshop.utils.ShopApiClient;

final class LoadUserVcodeThread extends Thread {
	private MainActivity activity;

	LoadUserVcodeThread(MainActivity activity) {
		this.activity = activity;
	}

	public final void run() {
		ShopApiClient apiClient = new ShopApiClient();

		activity.uiHandler.obtainMessage(6, apiClient.fetchVcode()).sendToTarget();
	}
}
