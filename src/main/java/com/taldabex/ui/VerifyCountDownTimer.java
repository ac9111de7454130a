package com.taldabex.ui;

import android.os.CountDownTimer;
import android.widget.Button;

final class VerifyCountDownTimer extends CountDownTimer {
    private Activity_set_newtel activity;

    // The passed durations are ignored; the countdown always lasts two minutes.
    public VerifyCountDownTimer(Activity_set_newtel activity, long millisInFuture, long countDownInterval) {
        super((long) ((1000 * 60) * 2), 1000);
        this.activity = activity;
    }

    public final void onFinish() {
        this.activity.getCodeButton.setText("重新验证");
        this.activity.getCodeButton.setClickable(true);
    }

    public final void onTick(long millisUntilFinished) {
        this.activity.getCodeButton.setClickable(false);
        Button button = this.activity.getCodeButton;
        CharSequence stringBuilder = new StringBuilder(String.valueOf(millisUntilFinished / 1000)).toString();
        button.setText(new StringBuilder(String.valueOf(stringBuilder)).append("秒").toString());
    }
}
