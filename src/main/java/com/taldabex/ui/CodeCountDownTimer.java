/*
 * Counts down on the SMS-code button, disabling it and showing the remaining seconds on each tick.
 * When the countdown ends, it re-enables the button with the label "重新验证".
 */
package com.taldabex.ui;

import android.os.CountDownTimer;

/**
 * 获取短信验证码
 */
final class CodeCountDownTimer extends CountDownTimer
{
	private Activity_PersonalInfo activity;

	public CodeCountDownTimer(Activity_PersonalInfo mainActivity, long millisInFuture, long countDownInterval)
	{
		// Fixed values of 120000 and 1000 are passed up, so the countdown runs for two minutes in
		// one-second steps whatever values the caller passes.
		super(120000, 1000);
		this.activity = mainActivity;
	}

	@Override
	public final void onFinish()
	{
		activity.checkNumButton.setText("重新验证");
		activity.checkNumButton.setClickable(true);
	}

	@Override
	public final void onTick(long millisUntilFinished)
	{
		activity.checkNumButton.setClickable(false);
		// For example, 59400 ms left shows "59秒", because integer division truncates.
		activity.checkNumButton.setText(new StringBuilder(String.valueOf(millisUntilFinished / 1000)).append("秒").toString());
	}
}
