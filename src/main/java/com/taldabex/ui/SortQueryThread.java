/*
 * Runs a goods search sorted by the activity's current sortOrder and sortDirection. It first
 * fetches the vcode through selectSHAVcode, then queries with the activity's queryValue, keyword
 * and searchType, and posts a non-empty result as code 4.
 */
package com.taldabex.ui;

import java.util.List;

import com.pelvaro.bookshop.utils.ShopApiClient;

final class SortQueryThread extends Thread {
	String searchType;
	String keyword;

	private QueryActivity activity;

	SortQueryThread(QueryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		ShopApiClient client = new ShopApiClient();
		String vcode = client.invokeRawMethod("selectSHAVcode", "");
		List goods = client.queryGoods(vcode,
				activity.queryValue, keyword, "10", searchType,
				activity.sortOrder, activity.sortDirection);
		if (goods.size() > 0)
			activity.handler.obtainMessage(4, goods).sendToTarget();
	}
}
