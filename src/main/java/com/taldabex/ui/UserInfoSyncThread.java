/*
 * Sends the stored IMSI and user code, together with token, to MarketingService.insertQueryData
 * off the main thread. token must be set before start(), and a missing preference is sent as an
 * empty string.
 */
package com.taldabex.ui;

import android.content.Context;
import android.content.SharedPreferences;

import com.pelvaro.bookshop.utils.MarketingService;

final class UserInfoSyncThread extends Thread {
	String token;
	private MainActivity activity;

	UserInfoSyncThread(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		SharedPreferences preferences = activity.getSharedPreferences(
				"userinfo", Context.MODE_PRIVATE);

		String imsi = preferences.getString("IMSI", "");
		String usercode = "";
		try {
			usercode = preferences.getString("UserCode", "");
			// The stored UserCode is decrypted by CryptoUtil. If decryption throws, usercode keeps
			// the stored text exactly as it was read.
			usercode = CryptoUtil.decrypt("supervisor", usercode);
		} catch (Exception e) {
			e.printStackTrace();
		}

		MarketingService marketingService = new MarketingService();
		marketingService.insertQueryData(usercode, imsi, token);
	}
}
