/*
 * Sends the account and card number to the gift recharge service on a background thread. It posts
 * the returned list to the activity's handler as message 0, or posts message 10 when the list is
 * empty.
 */
package com.taldabex.ui;

import android.os.Message;

import com.pelvaro.bookshop.utils.ShopApiClient;

import java.util.List;

final class GiftThread extends Thread {
	String account;
	String cardNumber;
	private Activity_personal_gift activity;

	GiftThread(Activity_personal_gift act) {
		this.activity = act;
	}

	public final void run() {
		ShopApiClient apiClient = new ShopApiClient();
		List maps = apiClient.giftRecharge(this.account, this.cardNumber);
		Activity_personal_gift.printLog(maps.toString());
		if (maps.size() > 0) {
			Message msg = this.activity.handler.obtainMessage(0, maps);
			msg.sendToTarget();
			Activity_personal_gift.printLog(maps.toString());
		} else {
			this.activity.handler.sendEmptyMessage(10);
		}
	}
}
