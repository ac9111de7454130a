/*
 * Starts a phone change only when the new number is longer than five characters and a check code
 * was typed, beginning with CheckRegisteredThread; otherwise a toast names the bad input.
 */
package com.taldabex.ui;

import android.view.View;

final class SubmitNewTelClickListener implements View.OnClickListener
{

	private Activity_set_newtel activity;

	SubmitNewTelClickListener(Activity_set_newtel activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		if (this.activity.newTelEdit.getText().toString().length() > 5) {
			if (this.activity.checkCodeEdit.getText().toString().length() > 0) {
				CheckRegisteredThread thread = new CheckRegisteredThread(
						this.activity);
				thread.newPhone = this.activity.newTelEdit.getText().toString();
				thread.start();
			} else {
				this.activity.showToast("请输入验证码！");
			}
		} else {
			this.activity.showToast("新的手机号码输入错误！");
		}
	}
}
