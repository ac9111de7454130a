/*
 * Fetches the phone number on record for userCode on a background thread and posts it to the
 * activity's smsHandler as message 1; a null reply posts nothing.
 */
package com.taldabex.ui;

import android.os.Message;

import com.pelvaro.bookshop.utils.ShopApiClient;

final class PhoneInfoThread extends Thread {
	String userCode;

	private Activity_set_newtel activity;

	PhoneInfoThread(Activity_set_newtel activity) {
		this.activity = activity;
	}

	public final void run() {
		ShopApiClient apiClient = new ShopApiClient();
		String result = apiClient.getUserTelNum(this.userCode);
		if (result != null) {
			Message msg = this.activity.smsHandler.obtainMessage(1, result);
			msg.sendToTarget();
		}
	}
}
