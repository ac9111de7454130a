/*
 * Fetches the user's cart quantity, stores it on the activity and in the "userinfo" preferences
 * under BaseCartCount, then signals the handler. A null count, meaning no reply, sends code 10.
 */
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
		activity.cartCount = shopApi.getCartQtyCount(userCode);
		SharedPreferences userInfoCount = activity
				.getApplicationContext().getSharedPreferences(
						"userinfo", Context.MODE_PRIVATE);
		SharedPreferences.Editor editorCart = userInfoCount.edit();
		editorCart.putString("BaseCartCount", activity.cartCount);
		editorCart.commit();
		if (activity.cartCount == null) {
			activity.handler.sendEmptyMessage(10);
		} else {
			// The text is read as a whole number, so "3" sends code 4 and "0" sends nothing.
			if (Integer.parseInt(activity.cartCount) > 0) {
				activity.handler.sendEmptyMessage(4);
			}
		}
	}
}
