/*
 * Opens MoreActivity from any BaseActivity screen. FLAG_ACTIVITY_CLEAR_TOP brings an existing
 * MoreActivity in the task forward and removes the activities above it.
 */
package com.taldabex.ui;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

/**
 * 更多单击事件
 */
public final class MoreClickListener implements OnClickListener {
	private BaseActivity activity;

	public MoreClickListener(BaseActivity activityParam) {
		activity = activityParam;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(activity.getApplicationContext(), MoreActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		activity.startActivity(intent);
	}
}
