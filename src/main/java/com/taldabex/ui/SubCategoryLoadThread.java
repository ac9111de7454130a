package com.taldabex.ui;

import com.pelvaro.bookshop.utils.ShopApiClient;

final class SubCategoryLoadThread extends Thread {
	private CategoryActivity activity;
	/**
	 * Must be set before start(). run reads it for the level-2 request.
	 */
	String categoryCode;

	SubCategoryLoadThread(CategoryActivity activity) {
		this.activity = activity;
	}

	@SuppressWarnings("unchecked")
	@Override
	public final void run() {

		ShopApiClient client = new ShopApiClient();
		activity.level2Items = client.getSecondClassList(categoryCode);
		// No rows (no reply) or a first map with no entries counts as failure and sends 10.
		if (activity.level2Items.size() > 0 && activity.level2Items.get(0).size() > 0) {
			activity.handler.sendEmptyMessage(1);
		} else {
			activity.handler.sendEmptyMessage(10);
		}
	}
}
