package com.taldabex.ui;

import android.content.SharedPreferences;

import com.pelvaro.bookshop.utils.ShopApiClient;

final class CheckRegisteredThread extends Thread {
	String newPhone;

	private Activity_set_newtel activity;

	CheckRegisteredThread(Activity_set_newtel activity) {
		this.activity = activity;
	}

	public final void run() {
		ShopApiClient apiClient = new ShopApiClient();
		String str = apiClient.getTelRegisterCount(this.newPhone);

		if (str == null) {
			this.activity.smsHandler.sendEmptyMessage(4);
		} else if (Integer.parseInt(str) > 0) {
			this.activity.smsHandler.sendEmptyMessage(9);
		} else {
			SharedPreferences sp = this.activity
					.getSharedPreferences("userinfo", 0);
			String userName = "";
			try {
				userName = CryptoUtil.decrypt("supervisor",
						sp.getString("UserCode", ""));
			} catch (Exception e) {
				e.printStackTrace();
			}
			ChangePhoneThread thread = new ChangePhoneThread(this.activity);
			thread.payPassword = this.activity.telNumView.getText().toString();
			thread.userCode = userName;
			thread.newPhone = this.activity.newTelEdit.getText().toString();
			thread.start();
			return;
		}
	}
}
