/*
 * Sends the user to Activity_Personal when signed in and to LoginActivity otherwise. It uses the
 * same sign-in test as BuyClickListener: a non-empty decrypted user code, a user id other than "0"
 * and a non-null user type.
 */
package com.taldabex.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.View.OnClickListener;

import com.pelvaro.bookshop.utils.AppConfig;

/**
 * 我的书店单击事件
 */
public final class PersonalClickListener implements
		OnClickListener {
	private BaseActivity activity;

	public PersonalClickListener(BaseActivity activityParam) {
		activity = activityParam;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent();
		String userCode = "";
		SharedPreferences sp = activity.getApplicationContext()
				.getSharedPreferences("userinfo", Context.MODE_PRIVATE);
		try {
			// A decrypt failure is logged and leaves userCode empty, which routes to login.
			userCode = CryptoUtil.decrypt("supervisor", sp.getString(
					"UserCode", ""));
		} catch (Exception e) {
			BaseActivity.printLog(e.toString());
			e.printStackTrace();
		}
		if (userCode.length() > 0 && ! AppConfig.getUserId().equals("0")
				&& AppConfig.getUserType() != null) {
			intent.setClass(activity.getApplicationContext(),
					Activity_Personal.class);
			// Both targets use FLAG_ACTIVITY_CLEAR_TOP, so an existing instance in the task is
			// reused.
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			activity.startActivity(intent);
		} else {
			intent.setClass(activity.getApplicationContext(),
					LoginActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			activity.startActivity(intent);
		}
	}
}
