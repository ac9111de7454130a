package com.taldabex.ui;

import com.pelvaro.bookshop.utils.ShopApiClient;

/**
 * Removes one favourite on the server. The row is
 * already gone from the list, so only a missing reply is reported (message 10).
 */
final class RemoveFavoriteThread extends Thread {
	String userCode;
	String barcode;
	private Activity_favorite activity;

	RemoveFavoriteThread(Activity_favorite activity) {
		this.activity = activity;
	}

	public final void run() {
		if (new ShopApiClient().removeFavorite(userCode, barcode) == null) {
			activity.handler.sendEmptyMessage(10);
		}
	}
}
