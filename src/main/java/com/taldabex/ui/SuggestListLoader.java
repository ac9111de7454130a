package com.taldabex.ui;

import com.pelvaro.bookshop.utils.ShopApiClient;

import java.util.HashMap;

/**
 * Loads the user's suggestions into activity.items.
 */
final class SuggestListLoader extends Thread {
	private Activity_suggest activity;

	SuggestListLoader(Activity_suggest activity) {
		this.activity = activity;
	}

	public final void run() {
		this.activity.items = new ShopApiClient().getSuggestions(this.activity.userCode);
		// No row at all means the request failed; a first row without fields means there are no
		// suggestions yet.
		if (this.activity.items.size() == 0) {
			this.activity.handler.sendEmptyMessage(10);
		} else if (((HashMap) this.activity.items.get(0)).size() > 0) {
			this.activity.handler.sendEmptyMessage(0);
		} else {
			this.activity.handler.sendEmptyMessage(1);
		}
	}
}
