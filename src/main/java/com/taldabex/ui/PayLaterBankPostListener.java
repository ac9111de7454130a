/*
 * Click handler for the pay-later screen's bank row. It opens Activity_bank_post with
 * FLAG_ACTIVITY_CLEAR_TOP, so if an instance already exists in the task, the screens above it are
 * closed.
 */
package com.taldabex.ui;

import android.content.Intent;
import android.view.View;

/**
 * 点击后打开银行支付页面
 */
final class PayLaterBankPostListener implements View.OnClickListener {
	private Activity_Commit_Pay_later payLaterActivity;

	PayLaterBankPostListener(Activity_Commit_Pay_later pay_later) {
		payLaterActivity = pay_later;
	}

	@Override
	public final void onClick(View v) {
		Intent in = new Intent();
		in.setClass(payLaterActivity.getApplicationContext(),
				Activity_bank_post.class);
		in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		payLaterActivity.startActivity(in);
	}
}
