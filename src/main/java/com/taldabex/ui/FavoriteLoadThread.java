package com.taldabex.ui;

import com.pelvaro.bookshop.utils.ShopApiClient;

/**
 * Loads the favourites of userCode into the activity. Message 0 shows them; message 1 ends the
 * loading when there are none, after message 10 when no reply came at all.
 */
final class FavoriteLoadThread extends Thread {
	String userCode;
	private Activity_favorite activity;

	FavoriteLoadThread(Activity_favorite activity) {
		this.activity = activity;
	}

	public final void run() {
		activity.favorites = new ShopApiClient().getFavorites(userCode);
		// A reply without rows gives one empty map; a missing reply gives an empty list.
		if (activity.favorites.size() > 0 && activity.favorites.get(0).size() > 0) {
			activity.handler.sendEmptyMessage(0);
		} else {
			if (activity.favorites.size() == 0) {
				activity.handler.sendEmptyMessage(10);
			}
			activity.handler.sendEmptyMessage(1);
		}
	}
}
