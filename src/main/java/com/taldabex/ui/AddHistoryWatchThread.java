/*
 * Records that the user viewed a good by calling addHistoryWatch off the UI thread. The reply is
 * not read and no message is posted.
 */
package com.taldabex.ui;

import com.pelvaro.bookshop.utils.ShopApiClient;

/**
 * 推送线程
 */
final class AddHistoryWatchThread extends Thread {
	String userCode;

	String goodCode;

	AddHistoryWatchThread(GoodDetailActivity activityParam) {
	}

	@Override
	public final void run() {
		ShopApiClient shopApi = new ShopApiClient();
		shopApi.addHistoryWatch(userCode, goodCode);
	}
}
