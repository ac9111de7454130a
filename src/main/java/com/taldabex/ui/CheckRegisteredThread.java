/*
 * First step of a phone change, run on a background thread. It asks the server how many accounts
 * already use newPhone, then posts 4 to smsHandler on no reply or 9 when the count is above zero.
 * Only a count of zero or less continues: the stored user code is decrypted, and ChangePhoneThread
 * is started with the number shown on screen, that code and the new number.
 */
package com.taldabex.ui;

import android.content.Context;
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
		String count = apiClient.getTelRegisterCount(this.newPhone);

		if (count == null) {
			this.activity.smsHandler.sendEmptyMessage(4);
		} else if (Integer.parseInt(count) > 0) {
			this.activity.smsHandler.sendEmptyMessage(9);
		} else {
			SharedPreferences sp = this.activity
					.getSharedPreferences("userinfo", Context.MODE_PRIVATE);
			String userCode = "";
			try {
				userCode = CryptoUtil.decrypt("supervisor",
						sp.getString("UserCode", ""));
			} catch (Exception e) {
				// A decryption failure leaves userCode empty, and the change is still attempted.
				e.printStackTrace();
			}
			ChangePhoneThread thread = new ChangePhoneThread(this.activity);
			thread.phone = this.activity.telNumView.getText().toString();
			thread.userCode = userCode;
			thread.newPhone = this.activity.newTelEdit.getText().toString();
			thread.start();
			return;
		}
	}
}
