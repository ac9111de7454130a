/*
 * Counts down 120 seconds in one-second ticks on the verify-code button. The button stays
 * unclickable until the timer finishes.
 */
package com.taldabex.ui;

import android.os.CountDownTimer;

final class VerifyCodeCountdownTimer 
extends CountDownTimer 
{
	private RegisterActivity activity;
	
	public VerifyCodeCountdownTimer(RegisterActivity activity, long millisInFuture, long countDownInterval)
	{
		super(120000L, 1000L);
		this.activity = activity;
	}

	@Override
	public final void onFinish() 
	{
		this.activity.getCodeButton.setText("重新验证");
	
		this.activity.getCodeButton.setClickable(true);
	}

	@Override
	public final void onTick(long millisUntilFinished) 
	{
		this.activity.getCodeButton.setClickable(false);
		// For example, 119500 ms left shows "119秒", because integer division drops the fraction.
		this.activity.getCodeButton.setText(millisUntilFinished / 1000L
				+ "秒");
	}
}
