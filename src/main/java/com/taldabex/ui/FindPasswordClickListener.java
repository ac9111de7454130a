/*
 * Starts activity_find_password from LoginActivity when tapped. FLAG_ACTIVITY_CLEAR_TOP reuses an
 * existing instance in the task and drops the activities above it.
 */
package com.taldabex.ui;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

/**
 * 找回密码单击事件
 */
final class FindPasswordClickListener implements OnClickListener {
	private LoginActivity activity;
	
	FindPasswordClickListener(LoginActivity activityParam) {
		activity = activityParam;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(activity.getApplicationContext(),
				activity_find_password.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		activity.startActivity(intent);
	}
}
