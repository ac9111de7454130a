/*
 * Checks the credentials on a worker thread with getLoginAllowedCount and reports to
 * LoginActivity's handler: 5 when the result is null, 1 for any reply other than "1", and 2 on
 * success. On success it stores the encrypted user code and an encoded VCODE in the userinfo
 * preferences, sets AppConfig's user id from VCODE and starts LoginCartCountThread.
 */
package com.taldabex.ui;

import android.content.Context;
import android.content.SharedPreferences;

import com.pelvaro.bookshop.utils.AppConfig;
import com.pelvaro.bookshop.utils.PasswordEncoder;
import com.pelvaro.bookshop.utils.ShopApiClient;

/**
 * 系统线程
 */
final class LoginThread extends Thread {
	private LoginActivity activity;
	/**
	 * userCode and password must be set before start().
	 */
	String userCode;
	String password;

	LoginThread(LoginActivity activityParam) {
		activity = activityParam;
	}

	@Override
	public final void run() {
		String result;
		ShopApiClient shopApi = new ShopApiClient();
		result = shopApi.getLoginAllowedCount(userCode, password);
		if (result == null) {
			activity.handler.sendEmptyMessage(5);
		} else {
			if (result.equals("1")) {
				SharedPreferences sp = activity.getSharedPreferences("userinfo",
						Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = sp.edit();
				try {
					editor.putString("UserCode", CryptoUtil.encrypt(
							"supervisor", userCode));
				} catch (Exception e) {
					e.printStackTrace();
				}
				editor.putString("VCODE", PasswordEncoder.encode(userCode + password));
				editor.commit();
				AppConfig.setUserId(sp.getString("VCODE", ""));
				LoginCartCountThread sccd = new LoginCartCountThread(activity);
				sccd.userCode = userCode;
				sccd.start();
				activity.handler.sendEmptyMessage(2);
			} else {
				activity.handler.sendEmptyMessage(1);
			}
		}
	}
}
