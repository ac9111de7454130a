/*
 * Looks up the referrer for userCode off the UI thread, then posts message 1 with the referrer as
 * obj, or empty message 2 when the reply is null. Set userCode before start().
 */
package com.taldabex.ui;

import android.os.Message;

import com.pelvaro.bookshop.utils.ShopApiClient;

final class PromotionReferrerThread extends Thread {
	String userCode;

	private Activity_promotion activity;

	PromotionReferrerThread(Activity_promotion activity) {
		this.activity = activity;
	}

	public final void run() {
		ShopApiClient apiClient = new ShopApiClient();
		String referrer = apiClient.getUserReferrer(this.userCode);
		if (referrer != null) {
			Message msg = this.activity.handler.obtainMessage(1, referrer);
			msg.sendToTarget();
		} else {
			this.activity.handler.sendEmptyMessage(2);
		}
	}
}
