/*
 * Opens the suggestion screen when the stored UserCode decrypts to a non-empty string, and the
 * login screen otherwise.
 */
package com.taldabex.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

public final class OpenSuggestListener implements View.OnClickListener {
	
	private MoreActivity activity;

	public OpenSuggestListener(MoreActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		Intent intent = new Intent();
		SharedPreferences sp = activity.getApplicationContext()
				.getSharedPreferences("userinfo", Activity.MODE_PRIVATE);
		String userCode = "";
		// A decryption exception leaves userCode empty and leads to login.
		try {
			// sp.getString falls back to "" when no UserCode is saved.
			userCode = CryptoUtil.decrypt("supervisor",
					sp.getString("UserCode", ""));
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Only the decrypted code is tested here. Unlike the MainActivity listeners, AppConfig's
		// user id and user type are not consulted, so a user id of "0" can still reach this
		// screen.
		if (userCode.length() > 0) {
			intent.setClass(activity.getApplicationContext(),
					Activity_suggest.class); // 进入建议留言
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			activity.startActivity(intent);
		} else {
			intent.setClass(activity.getApplicationContext(),
					LoginActivity.class); // 登录页面
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			activity.startActivity(intent);
		}
	}
}
