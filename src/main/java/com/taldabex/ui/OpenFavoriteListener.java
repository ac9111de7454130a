/*
 * Opens the favorites screen for a logged-in user and the login screen otherwise. Logged in means
 * three things: the UserCode stored in the private "userinfo" preferences decrypts to a non-empty
 * string, AppConfig's user id is not "0", and its user type is set.
 */
package com.taldabex.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.pelvaro.bookshop.utils.AppConfig;

public final class OpenFavoriteListener implements View.OnClickListener {
	
	private MainActivity activity;

	protected OpenFavoriteListener(MainActivity mainActivity) {
		activity = mainActivity;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent();
		SharedPreferences sp = activity.getApplicationContext()
				.getSharedPreferences("userinfo", Activity.MODE_PRIVATE);
		String userCode = "";
		// Any exception from decryption leaves userCode empty, which routes to login.
		try {
			userCode = CryptoUtil.decrypt("supervisor",
					sp.getString("UserCode", ""));
		} catch (Exception e) {
			e.printStackTrace();
		}
		// All three checks must pass. For example, a stored code with user id "0" still leads to
		// login.
		if (userCode.length() > 0 && !AppConfig.getUserId().equals("0") && AppConfig.getUserType() != null) {
			intent.setClass(activity.getApplicationContext(),
					Activity_favorite.class); // 进入我的收藏
			// Both targets are started with CLEAR_TOP, so any activities above an existing
			// instance in the task are closed.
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
