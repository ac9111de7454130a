/*
 * Sends one personal-address insert request on a background thread and reports to the activity's
 * handler: what 10 when the client returns null, otherwise what 0 carrying the response string.
 */
package com.taldabex.ui;

import com.pelvaro.bookshop.utils.ShopApiClient;

final class AddressSubmitThread extends Thread {
	private Activity_InsertPersonalAddress activity;
	String userCode;
	String contactName;
	String contactPhone;
	String detailAddress;
	String province;
	String city;
	String district;

	AddressSubmitThread(Activity_InsertPersonalAddress activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		ShopApiClient apiClient = new ShopApiClient();
		// Region codes are padded by string concatenation, so a province of 11 is sent as 110000
		// and a city of 1101 as 110100.
		String result = apiClient.insertPersonalAddress(userCode,
				contactName, detailAddress, contactPhone, province, city,
				district, this.activity.province + "0000", this.activity.city
						+ "00", this.activity.country);
		if (result == null) {
			this.activity.handler.sendEmptyMessage(10);
			return;
		}
		
		this.activity.handler.obtainMessage(0, result).sendToTarget();
	}
}
