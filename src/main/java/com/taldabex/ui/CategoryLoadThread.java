/*
 * Fetches the first-level category list off the main thread and stores it in activity.level1Items.
 * It then tells the activity's handler the outcome: 0 when the first row has entries, and 10 when
 * the list or its first row is empty.
 */
package com.taldabex.ui;

import com.pelvaro.bookshop.utils.ShopApiClient;

final class CategoryLoadThread extends Thread {
	private CategoryActivity activity;

	CategoryLoadThread(CategoryActivity activity) {
		this.activity = activity;
	}

	@SuppressWarnings("unchecked")
	@Override
	public final void run() {
		ShopApiClient client = new ShopApiClient();
		activity.level1Items = client.getFirstClassList();

		if (activity.level1Items.size() > 0) {
			if (activity.level1Items.get(0).size() > 0) {
				activity.handler.sendEmptyMessage(0);
			} else {
				activity.handler.sendEmptyMessage(10);
			}
		} else {
			activity.handler.sendEmptyMessage(10);
		}
	}
}
