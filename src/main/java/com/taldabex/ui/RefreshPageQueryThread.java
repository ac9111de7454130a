/*
 * Reloads goods on a background thread, passing offset as the row-count argument. The result is
 * stored straight into resultList and posted as message 3 when it is non-empty.
 */
package com.taldabex.ui;

import com.pelvaro.bookshop.utils.ShopApiClient;

final class RefreshPageQueryThread extends Thread {
	String offset;
	String searchType;
	String keyword;

	private QueryActivity activity;

	RefreshPageQueryThread(QueryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {

		ShopApiClient client = new ShopApiClient();
		String shavCode = client.invokeRawMethod("selectSHAVcode", "");
		// resultList is assigned from this thread, before the handler sees it.
		activity.resultList = client.queryGoods(shavCode,
				activity.queryValue, keyword, offset, searchType,
				activity.sortOrder, activity.sortDirection);
		if (activity.resultList.size() > 0)
			activity.handler.obtainMessage(3, activity.resultList)
					.sendToTarget();
	}
}
