/*
 * Opens the personal order center only when the user passes three checks: the stored UserCode
 * decrypts to a non-empty string, AppConfig's user id is not "0" and its user type is non-null.
 * Otherwise it opens the login screen, with CLEAR_TOP set in both cases.
 */
package com.taldabex.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.pelvaro.bookshop.utils.AppConfig;

public final class OpenPersonalOrderListener implements View.OnClickListener {
	
	private MainActivity activity;

	protected OpenPersonalOrderListener(MainActivity mainActivity) {
		activity = mainActivity;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent();
		SharedPreferences sp = activity.getApplicationContext()
				.getSharedPreferences("userinfo", Activity.MODE_PRIVATE);
		String userCode = "";
		// A decryption failure keeps userCode empty, so the user is sent to login.
		try {
			userCode = CryptoUtil.decrypt("supervisor", sp.getString("UserCode", ""));
		} catch (Exception e) {
			e.printStackTrace();
		}
		// A user id of "0" fails this test even when a code is stored, so such a user is sent to
		// login.
		if (userCode.length() > 0 && !AppConfig.getUserId().equals("0") && AppConfig.getUserType() != null) {
			
			intent.setClass(activity.getApplicationContext(),
					Activity_Personal_Order_Center.class); // 个人中心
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
