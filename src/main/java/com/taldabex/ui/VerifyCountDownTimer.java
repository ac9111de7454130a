/*
 * Disables the get-code button for two minutes, showing the remaining whole seconds on each
 * one-second tick, then sets a retry label and makes the button clickable again.
 */
package com.taldabex.ui;

import android.os.CountDownTimer;

final class VerifyCountDownTimer extends CountDownTimer {
    private Activity_set_newtel activity;

    // The passed durations are ignored; the countdown always lasts two minutes.
    public VerifyCountDownTimer(Activity_set_newtel activity, long millisInFuture, long countDownInterval) {
        super((1000 * 60) * 2, 1000);
        this.activity = activity;
    }

    public final void onFinish() {
        this.activity.getCodeButton.setText("重新验证");
        this.activity.getCodeButton.setClickable(true);
    }

    public final void onTick(long millisUntilFinished) {
        // Clickability is cleared on every tick, so a button enabled elsewhere during the
        // countdown is disabled again within about a second.
        this.activity.getCodeButton.setClickable(false);
        this.activity.getCodeButton.setText(millisUntilFinished / 1000 + "秒");
    }
}
