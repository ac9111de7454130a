/*
 * Shows the loading indicator and starts a login through LoginActivity.login when the login button
 * is tapped.
 */
package com.taldabex.ui;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * 登录单击事件
 */
final class LoginButtonClickListener implements OnClickListener {
	private LoginActivity activity;
	
	LoginButtonClickListener(LoginActivity activityParam) {
		activity = activityParam;
	}

	@Override
	public final void onClick(View v) {
		activity.showLoading();
		LoginActivity.login(activity);
	}
}
