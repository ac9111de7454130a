/*
 * Loads the province list into the address form's provinces field on a background thread. A
 * non-empty list sends code 2 to the handler; an empty one sends code 10.
 */
package com.taldabex.ui;

import com.pelvaro.bookshop.utils.ShopApiClient;

final class ProvinceListThread extends Thread {
	private Activity_InsertPersonalAddress activity;

	ProvinceListThread(Activity_InsertPersonalAddress activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		ShopApiClient apiClient = new ShopApiClient();
		this.activity.provinces = apiClient.getProvinceList();
		if(this.activity.provinces.size() > 0) {
			this.activity.handler.sendEmptyMessage(2);
		} else {
			this.activity.handler.sendEmptyMessage(10);
		}
	}
}
