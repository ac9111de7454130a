/*
 * Asks the server, on a background thread, to set referrerName as the referrer of userCode. It
 * posts the raw reply to the activity's handler as message 3, or posts message 9 when there is no
 * reply.
 */
package com.taldabex.ui;

import android.os.Message;

import com.pelvaro.bookshop.utils.ShopApiClient;

final class ReferralThread extends Thread {
	String referrerName;

	String userCode;

	private Activity_promotion activity;

	ReferralThread(Activity_promotion activity) {
		this.activity = activity;
	}

	public final void run() {
		ShopApiClient apiClient = new ShopApiClient();
		String result = apiClient.updateUserReferrer(this.userCode,
				this.referrerName);
		if (result != null) {
			Message msg = this.activity.handler.obtainMessage(3, result);
			msg.sendToTarget();
		} else {
			this.activity.handler.sendEmptyMessage(9);
		}
	}
}
