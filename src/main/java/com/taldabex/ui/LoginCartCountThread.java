package com.taldabex.ui;

import android.content.Context;
import android.content.SharedPreferences;

import com.pelvaro.bookshop.utils.ShopApiClient;

/**
 * 系统线程
 */
final class LoginCartCountThread extends Thread {
	private LoginActivity activity;
	String userCode;

	LoginCartCountThread(LoginActivity activityParam) {
		activity = activityParam;
	}

	@Override
	public final void run() {
		ShopApiClient shopApi = new ShopApiClient();
		activity.loginAccount = shopApi.getCartQtyCount(userCode);
		SharedPreferences userInfoCount = activity
				.getApplicationContext().getSharedPreferences(
						"userinfo", Context.MODE_PRIVATE);
		SharedPreferences.Editor editorCart = userInfoCount.edit();
		// The reply is saved even when null, before the check below.
		editorCart.putString("BaseCartCount", activity.loginAccount);
		editorCart.commit();
		if (activity.loginAccount == null) {
			activity.handler.sendEmptyMessage(10);
		} else {
			// Message 4 is sent only for a positive count. Zero sends nothing.
			if (Integer.parseInt(activity.loginAccount) > 0) {
				activity.handler.sendEmptyMessage(4);
			}
		}
	}
}
