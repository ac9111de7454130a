/*
 * Opens LoginActivity when the cart screen's login control is tapped. FLAG_ACTIVITY_CLEAR_TOP
 * brings an existing LoginActivity in the task forward and clears the activities above it.
 */
package com.taldabex.ui;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

/**
 * 登录单击事件
 */
public final class CartLoginClickListener implements OnClickListener {
	private CartActivity activity;
	
	public CartLoginClickListener(CartActivity activityParam) {
		activity = activityParam;
	}

	@Override
	public final void onClick(View v) {
		Intent loginInfo = new Intent();
		loginInfo.setClass(activity.getApplicationContext(),
				LoginActivity.class);
		loginInfo.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		activity.startActivity(loginInfo);
	}
}
