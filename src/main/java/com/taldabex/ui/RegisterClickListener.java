/*
 * Opens RegisterActivity from LoginActivity. FLAG_ACTIVITY_CLEAR_TOP reuses an existing
 * RegisterActivity in the task and drops the activities above it.
 */
package com.taldabex.ui;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

/**
 * 注册单击事件
 */
final class RegisterClickListener implements OnClickListener {
	private LoginActivity activity;
	
	RegisterClickListener(LoginActivity activityParam) {
		activity = activityParam;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(activity, RegisterActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		activity.startActivity(intent);
	}
}
