package com.taldabex.ui;

import android.view.View;

public final class RechargeSubmitClickListener implements View.OnClickListener {
	private Activity_personal_recharge activity;

	public RechargeSubmitClickListener(Activity_personal_recharge act) {
		this.activity = act;
	}

	public final void onClick(View v) {
		RechargeThread thread = new RechargeThread(this.activity);
		thread.cardNumber = this.activity.personalIdText.getText().toString();
		thread.cardPassword = this.activity.cardNumEdit.getText().toString();
		thread.rechargeAmount = this.activity.cardPwdEdit.getText().toString();
		thread.start();
	}
}
