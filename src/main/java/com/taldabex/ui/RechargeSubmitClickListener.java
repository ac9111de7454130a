/*
 * Each click copies the ID, card number and card password fields into a new RechargeThread and
 * starts it; the text is read on the UI thread before start().
 */
package com.taldabex.ui;

import android.view.View;

public final class RechargeSubmitClickListener implements View.OnClickListener {
	private Activity_personal_recharge activity;

	public RechargeSubmitClickListener(Activity_personal_recharge act) {
		this.activity = act;
	}

	public final void onClick(View v) {
		RechargeThread thread = new RechargeThread(this.activity);
		thread.userName = this.activity.personalIdText.getText().toString();
		thread.cardNumber = this.activity.cardNumEdit.getText().toString();
		thread.cardPassword = this.activity.cardPwdEdit.getText().toString();
		thread.start();
	}
}
