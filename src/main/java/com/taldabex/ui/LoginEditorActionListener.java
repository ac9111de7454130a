/*
 * Starts a login when the keyboard's Done action fires in a login field.
 */
package com.taldabex.ui;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;

/**
 * 回车登录
 */
final class LoginEditorActionListener implements OnEditorActionListener {
	private LoginActivity activity;
	
	LoginEditorActionListener(LoginActivity activityParam) {
		activity = activityParam;
	}

	@Override
	public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		if (actionId == EditorInfo.IME_ACTION_DONE) {
			activity.showLoading();
			LoginActivity.login(activity);
		}
		// Returning true marks every editor action as consumed, including actions other than Done.
		return true;
	}
}
