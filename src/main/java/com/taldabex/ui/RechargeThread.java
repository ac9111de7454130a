/*
 * Sends a user name, card number and card password to the recharge service on a background thread
 * and maps the reply to a message for the activity's handler: null gives 10, "true" gives 3 and
 * any other text gives 4.
 */
package com.taldabex.ui;

import com.pelvaro.bookshop.utils.ShopApiClient;

final class RechargeThread extends Thread {
	String userName;
	String cardNumber;
	String cardPassword;
	private Activity_personal_recharge activity;

	RechargeThread(Activity_personal_recharge act) {
		this.activity = act;
	}

	public final void run() {
		ShopApiClient apiClient = new ShopApiClient();
		String result = apiClient.rechargeCard(this.userName, this.cardNumber,
				this.cardPassword);
		if (result == null) {
			this.activity.handler.sendEmptyMessage(10);
		} else if (result.equals("true")) {
			this.activity.handler.sendEmptyMessage(3);
		} else {
			this.activity.handler.sendEmptyMessage(4);
		}
	}
}
