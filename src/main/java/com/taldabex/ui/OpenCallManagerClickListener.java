/*
 * Opens the telephone-call manager screen from the goods detail page when the view is clicked.
 */
package com.taldabex.ui;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

/**
 * 电话单击事件
 */
public final class OpenCallManagerClickListener implements OnClickListener {
	private GoodDetailActivity activity;

	public OpenCallManagerClickListener(GoodDetailActivity activityParam) {
		activity = activityParam;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(activity.getApplicationContext(),
				Activity_manager_telephone_call.class);
		// NO_HISTORY keeps that screen off the back stack, so it is gone once the user leaves it.
		intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
		activity.startActivity(intent);
	}
}
