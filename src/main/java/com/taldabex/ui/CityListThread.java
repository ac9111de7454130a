/*
 * Loads the cities of provinceCode into the activity's cities field off the UI thread. It posts
 * message 3 only when at least one city came back.
 */
package com.taldabex.ui;

import com.pelvaro.bookshop.utils.ShopApiClient;

final class CityListThread extends Thread {
	private Activity_InsertPersonalAddress activity;
	String provinceCode;

	CityListThread(Activity_InsertPersonalAddress activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		ShopApiClient apiClient = new ShopApiClient();
		this.activity.cities = apiClient.getCityList(provinceCode);
		if(this.activity.cities.size() > 0) {
			this.activity.handler.sendEmptyMessage(3);
		}
	}
}
