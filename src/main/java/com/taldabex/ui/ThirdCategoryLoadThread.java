/*
 * Fetches the third-level list for categoryCode off the main thread into activity.level3Items. It
 * sends 2 to the activity's handler when the first row has entries, and 10 when the list or that
 * row is empty. categoryCode must be set before start().
 */
package com.taldabex.ui;

import com.pelvaro.bookshop.utils.ShopApiClient;

import java.util.HashMap;

final class ThirdCategoryLoadThread extends Thread {
	private CategoryActivity activity;
	String categoryCode;

	ThirdCategoryLoadThread(CategoryActivity activity) {
		this.activity = activity;
	}

	@SuppressWarnings("unchecked")
	@Override
	public final void run() {
		ShopApiClient client = new ShopApiClient();
		activity.level3Items = client.getThirdClassList(categoryCode);
		if (activity.level3Items.size() > 0) {
			if (((HashMap) activity.level3Items.get(0)).size() > 0) {
				activity.handler.sendEmptyMessage(2);
			} else {
				activity.handler.sendEmptyMessage(10);
			}

		} else {
			activity.handler.sendEmptyMessage(10);
		}

	}
}
