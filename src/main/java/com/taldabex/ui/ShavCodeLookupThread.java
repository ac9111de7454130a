/*
 * Begins a search on a background thread. It stores the match count in queryParam, then either
 * reports no stock with message 6 or starts FirstPageQueryThread for a non-zero count.
 */
package com.taldabex.ui;

import com.pelvaro.bookshop.utils.ShopApiClient;

final class ShavCodeLookupThread extends Thread {
	String category;
	String keyword;

	private QueryActivity activity;

	ShavCodeLookupThread(QueryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		ShopApiClient client = new ShopApiClient();
		String shavCode = client.invokeRawMethod("selectSHAVcode", "");
		activity.queryParam = client.queryCount(shavCode, activity.queryValue, keyword,
				category);
		if (activity.queryParam != null && activity.queryParam.length() != 0) {
			if (activity.queryParam.equals("0")) {
				activity.handler.sendEmptyMessage(6);
			} else {
				FirstPageQueryThread queryThread = new FirstPageQueryThread(
						activity);
				queryThread.searchType = "4";
				queryThread.keyword = "";
				queryThread.start();
			}
			// Message 2 with the count is sent in both the zero and the non-zero case.
			activity.handler.obtainMessage(2, activity.queryParam).sendToTarget();
		} else {
			// A null or empty count is reported as a network failure.
			activity.handler.sendEmptyMessage(7);
		}
	}
}
