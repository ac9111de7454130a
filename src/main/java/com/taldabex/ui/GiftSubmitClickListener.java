/*
 * Submits a gift card only when its number is exactly 18 characters long, starting GiftThread with
 * the account text and the card number.
 */
package com.taldabex.ui;

import android.view.View;

public final class GiftSubmitClickListener implements View.OnClickListener {
	private Activity_personal_gift activity;

	public GiftSubmitClickListener(Activity_personal_gift act) {
		this.activity = act;
	}

	public final void onClick(View v) {
		if (this.activity.cardNumEdit.getText().toString().length() == 18) {
			GiftThread thread = new GiftThread(this.activity);
			thread.account = this.activity.personalIdText.getText().toString();
			thread.cardNumber = this.activity.cardNumEdit.getText().toString();
			thread.start();
		} else {
			this.activity.showToast("读书卡位数输入错误!");
			// A wrong length counts as a failed attempt in the counter GiftHandler also uses. For
			// example, three bad lengths followed by two rejected cards reach 5, which starts the
			// lockout.
			this.activity.wrongInputCount++;

			if (this.activity.wrongInputCount > 4) {
				this.activity.showToast("你连续输入错误达到5次，请稍后继续输入验证号!");
				this.activity.countDownTimer.start();
				this.activity.wrongInputCount = 0;
			}
		}
	}
}
