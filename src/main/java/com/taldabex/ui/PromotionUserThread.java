package com.taldabex.ui;

import android.os.Message;

import com.pelvaro.bookshop.utils.ShopApiClient;

final class PromotionUserThread extends Thread {
	String userCode;

	private Activity_promotion activity;

	PromotionUserThread(Activity_promotion activity) {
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
