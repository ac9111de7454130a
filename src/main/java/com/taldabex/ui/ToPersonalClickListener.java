/*
 * Returns from the personal-info form to Activity_Personal; with FLAG_ACTIVITY_CLEAR_TOP, an
 * Activity_Personal already in the task comes forward and the screens above it close.
 */
package com.taldabex.ui;

import android.content.Intent;
import android.view.View;

public final class ToPersonalClickListener implements View.OnClickListener {
	private Activity_Register_PersonalInfo activity;
	public ToPersonalClickListener(Activity_Register_PersonalInfo activity){
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(this.activity, Activity_Personal.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		this.activity.startActivity(intent);
	}
}
