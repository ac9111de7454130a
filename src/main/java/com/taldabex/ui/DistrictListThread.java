/*
 * Loads the list from getCountryList for userCode off the UI thread and sends it as the object of
 * message 4. An empty list posts nothing.
 */
package com.taldabex.ui;

import com.pelvaro.bookshop.utils.ShopApiClient;

import java.util.List;

final class DistrictListThread extends Thread {
	private Activity_InsertPersonalAddress activity;
	String userCode;

	DistrictListThread(Activity_InsertPersonalAddress activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		ShopApiClient apiClient = new ShopApiClient();
		List countries = apiClient.getCountryList(userCode);
		if(countries.size() > 0) {
			this.activity.handler.obtainMessage(4, countries).sendToTarget();
		}
	}
}
