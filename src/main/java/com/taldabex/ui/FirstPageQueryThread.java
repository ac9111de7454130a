package com.taldabex.ui;

import java.util.ArrayList;
import java.util.List;

import com.pelvaro.bookshop.utils.ShopApiClient;

/**
 * Loads the first 10 results with the current sort and posts them as code 1.
 */
final class FirstPageQueryThread extends Thread {
	String searchType;
	String keyword;

	private QueryActivity activity;

	FirstPageQueryThread(QueryActivity queryactivity) {
		activity = queryactivity;
	}

	@Override
	public void run() {

		List localArrayList = new ArrayList();
		ShopApiClient client = new ShopApiClient();
		String str = client.invokeRawMethod("selectSHAVcode", "");
		localArrayList = client.queryGoods(str,
				activity.queryValue, keyword, "10", searchType,
				activity.sortOrder, activity.sortDirection);
		// An empty result posts no message, so the handler hears nothing.
		if (localArrayList.size() > 0)
			activity.handler.obtainMessage(1, localArrayList).sendToTarget();
	}
}
