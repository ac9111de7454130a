/*
 * Fetches the user id for userCode in the background, then posts message 0 carrying it, or empty
 * message 10 on a null reply. Set userCode before start().
 */
package com.taldabex.ui;

import android.os.Message;

import com.pelvaro.bookshop.utils.ShopApiClient;

final class PromotionUserIdThread extends Thread {
	String userCode;

	private Activity_promotion activity;

	PromotionUserIdThread(Activity_promotion activity) {
		this.activity = activity;
	}

	public final void run() {
		ShopApiClient apiClient = new ShopApiClient();
		String userId = apiClient.getUserId(this.userCode);
		if (userId != null) {
			Message msg = this.activity.handler.obtainMessage(0, userId);
			msg.sendToTarget();
		} else {
			this.activity.handler.sendEmptyMessage(10);
		}
	}
}
