/*
 * Locks the gift screen's submit button for five minutes, showing the remaining whole seconds on
 * each one-second tick, then sets a retry label and makes the button clickable again.
 */
package com.taldabex.ui;

import android.os.CountDownTimer;
import android.widget.Button;

final class GiftCodeTimer extends CountDownTimer {
	private Activity_personal_gift activity;

	// The passed durations are ignored; the lockout always lasts five minutes.
	public GiftCodeTimer(Activity_personal_gift act, long millisInFuture, long countDownInterval) {
		super(1000L * 60L * 5L, 1000L);
		this.activity = act;
	}

	public final void onFinish() {
		this.activity.submitButton.setText("重新验证");
		this.activity.submitButton.setClickable(true);
	}

	public final void onTick(long millisUntilFinished) {
		this.activity.submitButton.setClickable(false);
		Button button = this.activity.submitButton;
		// Integer division truncates, so 299500 ms remaining shows as 299.
		StringBuilder sb = new StringBuilder(String.valueOf(millisUntilFinished / 1000L));
		button.setText(sb + "秒");
	}
}
