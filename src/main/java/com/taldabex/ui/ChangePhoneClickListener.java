/*
 * Opens the screen for changing the verification phone number. FLAG_ACTIVITY_CLEAR_TOP brings
 * forward an existing instance of that screen in the task and closes the activities above it.
 */
package com.taldabex.ui;

import android.content.Intent;
import android.view.View;

/**
 * 更改验证手机号
 */
public final class ChangePhoneClickListener implements View.OnClickListener {
	private Activity_PersonalInfo activity;

	public ChangePhoneClickListener(Activity_PersonalInfo mainActivity) {
		this.activity = mainActivity;
	}

	public final void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(activity.getApplicationContext(), Activity_set_newtel.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		activity.startActivity(intent);
	}
}
