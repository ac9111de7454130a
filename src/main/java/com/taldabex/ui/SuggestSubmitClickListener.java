/*
 * Copies the four form fields into the activity's user fields, then either refuses the input with
 * focus and a toast or starts SuggestSubmitThread, which reads those stored fields.
 */
package com.taldabex.ui;

import android.view.View;

/**
 * Checks the form and sends the suggestion; the reply goes to the handler as code 2.
 */
final class SuggestSubmitClickListener implements View.OnClickListener {
	private Activity_suggest activity;

	SuggestSubmitClickListener(Activity_suggest activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		// The values are stored before validation because the submit thread reads them from the
		// activity, not from the views.
		this.activity.userTitle = this.activity.titleEdit.getText().toString();
		this.activity.userContent = this.activity.contentEdit.getText().toString();
		this.activity.userEmail = this.activity.emailEdit.getText().toString();
		this.activity.userTel = this.activity.telEdit.getText().toString();
		// Content is the only required field. An empty email passes; a non-empty one must pass
		// checkEmail. Title and phone are never checked.
		if (this.activity.userContent.length() == 0) {
			this.activity.contentEdit.requestFocus();
			this.activity.showToast("请输入留言内容！");
		} else if (this.activity.userEmail.length() > 0
				&& !Activity_suggest.checkEmail(this.activity, this.activity.userEmail)) {
			this.activity.emailEdit.requestFocus();
			this.activity.showToast("邮箱格式填写错误！");
		} else {
			new SuggestSubmitThread(this.activity).start();
		}
	}
}
