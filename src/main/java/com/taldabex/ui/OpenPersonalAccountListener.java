/*
 * Gates the personal account screen behind the same login test as the other MainActivity
 * listeners. The stored UserCode must decrypt to a non-empty string, AppConfig's user id must
 * differ from "0" and a user type must be set. Failing any of these opens the login screen
 * instead.
 */
package com.taldabex.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.pelvaro.bookshop.utils.AppConfig;

public final class OpenPersonalAccountListener implements View.OnClickListener {
	
	private MainActivity activity;

	protected OpenPersonalAccountListener(MainActivity mainActivity) {
		activity = mainActivity;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent();
		SharedPreferences sp = activity.getApplicationContext()
				.getSharedPreferences("userinfo", Activity.MODE_PRIVATE);
		String userCode = "";
		// If decryption throws, userCode stays empty and the click falls through to the login screen.
		try {
			// sp.getString falls back to "" when no UserCode has been saved.
			userCode = CryptoUtil.decrypt("supervisor", sp.getString("UserCode", ""));
		} catch (Exception e) {
			e.printStackTrace();
		}
		// For example, a decrypted code with a null user type still routes to login.
		if (userCode.length() > 0 && !AppConfig.getUserId().equals("0") && AppConfig.getUserType() != null) {
			
			intent.setClass(activity.getApplicationContext(),
					Activity_Personal_Account.class); // 我的账户
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			activity.startActivity(intent);
		} else {
			intent.setClass(activity.getApplicationContext(),
					LoginActivity.class); // 登录界面
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			activity.startActivity(intent);
		}
	}
}
