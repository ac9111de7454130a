/*
 * Each tap starts a new VerifyCodeThread with the phone number exactly as typed in telNumView.
 */
package com.taldabex.ui;

import android.view.View;

final class NewTelSendCodeClickListener implements View.OnClickListener
{

	private Activity_set_newtel activity;

	NewTelSendCodeClickListener(Activity_set_newtel activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		VerifyCodeThread thread = new VerifyCodeThread(this.activity);
		thread.phone = this.activity.telNumView.getText().toString();
		thread.start();
	}
}
