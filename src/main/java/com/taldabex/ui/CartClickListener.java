package com.taldabex.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.View.OnClickListener;

/**
 * 购物车单击事件
 */
final class CartClickListener implements OnClickListener {
	private BaseActivity activity;

	CartClickListener(BaseActivity activityParam) {
		activity = activityParam;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent();
		String userCode = "";
		SharedPreferences sp = activity.getApplicationContext()
				.getSharedPreferences("userinfo", Context.MODE_PRIVATE);
		// A decrypt failure leaves the code empty, which opens the logged-out cart.
		try {
			userCode = CryptoUtil.decrypt("supervisor", sp.getString(
					"UserCode", ""));
		} catch (Exception e) {
			e.printStackTrace();
		}
		// A logged-in user gets the cart contents and anyone else the logged-out cart, both
		// opened with CLEAR_TOP.
		if (userCode.length() > 0) {
			intent.setClass(activity.getApplicationContext(),
					Activity_cartshow.class);
		} else {
			intent.setClass(activity.getApplicationContext(),
					CartActivity.class);
		}
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		activity.startActivity(intent);
	}
}
