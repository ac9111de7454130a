package com.taldabex.ui;

import com.pelvaro.bookshop.utils.ShopApiClient;

final class RechargeThread extends Thread {
	String cardNumber;
	String cardPassword;
	String rechargeAmount;
	private Activity_personal_recharge activity;

	RechargeThread(Activity_personal_recharge act) {
		this.activity = act;
	}

	public final void run() {
		ShopApiClient apiClient = new ShopApiClient();
		String result = apiClient.rechargeCard(this.cardNumber, this.cardPassword,
				this.rechargeAmount);
		if (result == null) {
			this.activity.handler.sendEmptyMessage(10);
		} else if (result.equals("true")) {
			this.activity.handler.sendEmptyMessage(3);
		} else {
			this.activity.handler.sendEmptyMessage(4);
		}
	}
}
