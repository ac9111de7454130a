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
		String str = apiClient.updateUserReferrer(this.userCode,
				this.referrerName);
		if (str != null) {
			Message msg = this.activity.handler.obtainMessage(3, str);
			msg.sendToTarget();
		} else {
			this.activity.handler.sendEmptyMessage(9);
		}
	}
}
