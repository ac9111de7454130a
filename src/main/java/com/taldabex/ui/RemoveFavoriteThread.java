package com.taldabex.ui;

import com.pelvaro.bookshop.utils.ShopApiClient;

/**
 * Removes one favourite on the server: key is the user code, value the barcode. The row is
 * already gone from the list, so only a missing reply is reported (message 10).
 */
final class RemoveFavoriteThread extends Thread {
	String key;
	String value;
	private Activity_favorite activity;

	RemoveFavoriteThread(Activity_favorite activity) {
		this.activity = activity;
	}

	public final void run() {
		if (new ShopApiClient().removeFavorite(key, value) == null) {
			activity.handler.sendEmptyMessage(10);
		}
	}
}
