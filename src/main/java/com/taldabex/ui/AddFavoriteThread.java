/*
 * Adds the good to the user's favorites off the UI thread and reports the reply to the
 * messageHandler of GoodDetailActivity.
 */
package com.taldabex.ui;

import com.pelvaro.bookshop.utils.ShopApiClient;

/**
 * 系统线程
 */
final class AddFavoriteThread extends Thread {
	private GoodDetailActivity activity;
	/**
	 * Both codes are set by the caller before start().
	 */
	String userCode;
	String goodCode;

	AddFavoriteThread(GoodDetailActivity activityParam) {
		activity = activityParam;
	}

	@Override
	public final void run() {
		ShopApiClient shopApi = new ShopApiClient();
		String result = shopApi.addFavorite(userCode, goodCode);
		// A failed call (null) posts 10, the reply "true" posts 2 and any other reply posts 3.
		if (result == null) {
			activity.messageHandler.sendEmptyMessage(10);
		} else if (result.equals("true")) {
			activity.messageHandler.sendEmptyMessage(2);
		} else {
			activity.messageHandler.sendEmptyMessage(3);
		}
	}
}
