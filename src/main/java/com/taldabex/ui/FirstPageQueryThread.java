/*
 * Fetches the first 10 goods for the current query, sort order and direction on a background
 * thread, and posts them as message 1. An empty result posts nothing.
 */
package com.taldabex.ui;

import java.util.List;

import com.pelvaro.bookshop.utils.ShopApiClient;

final class FirstPageQueryThread extends Thread {
	String searchType;
	String keyword;

	private QueryActivity activity;

	FirstPageQueryThread(QueryActivity queryactivity) {
		activity = queryactivity;
	}

	@Override
	public void run() {

		ShopApiClient client = new ShopApiClient();
		// A code from selectSHAVcode is fetched on every run and passed as the query's first
		// argument.
		String vcode = client.invokeRawMethod("selectSHAVcode", "");
		List rows = client.queryGoods(vcode,
				activity.queryValue, keyword, "10", searchType,
				activity.sortOrder, activity.sortDirection);
		if (rows.size() > 0)
			activity.handler.obtainMessage(1, rows).sendToTarget();
	}
}
