/*
 * Asks the server, on a background thread, to send a verification message to phone. A reply of "0"
 * posts message 5 to smsHandler, while no reply or any other value posts 4.
 */
package com.taldabex.ui;

import com.pelvaro.bookshop.utils.ShopApiClient;

final class VerifyCodeThread extends Thread {
	String phone;

	private Activity_set_newtel activity;

	VerifyCodeThread(Activity_set_newtel activity) {
		this.activity = activity;
	}

	public final void run() {
		ShopApiClient apiClient = new ShopApiClient();
		String result = apiClient.sendUserMessage(this.phone);
		if (result == null) {
			this.activity.smsHandler.sendEmptyMessage(4);
		} else if (result.equals("0")) {
			this.activity.smsHandler.sendEmptyMessage(5);
		} else {
			this.activity.smsHandler.sendEmptyMessage(4);
		}
	}
}
