/*
 * Submits a referrer name. An empty field only shows a toast; otherwise the stored user code is
 * decrypted, and ReferralThread sends it together with the typed name. Its reply comes back to the
 * activity's handler as message 3 or 9.
 */
package com.taldabex.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

public final class PromotionSubmitClickListener implements View.OnClickListener {
	private Activity_promotion activity;

	public PromotionSubmitClickListener(Activity_promotion act) {
		this.activity = act;
	}

	public final void onClick(View view) {
		// Only an empty field is rejected here, so a name of spaces is still sent.
		if (this.activity.myPersonEdit.getText().toString().length() == 0) {
			this.activity.showToast("请正确输入推荐人用户名!");
		} else {
			SharedPreferences sp = this.activity
					.getApplicationContext().getSharedPreferences("userinfo", Context.MODE_PRIVATE);
			String userName = "";
			try {
				userName = CryptoUtil.decrypt("supervisor",
						sp.getString("UserCode", ""));
			} catch (Exception e) {
				// A decryption failure leaves userName empty, and the request is still sent.
				e.printStackTrace();
			}
			ReferralThread thread = new ReferralThread(this.activity);
			thread.userCode = userName;
			thread.referrerName = this.activity.myPersonEdit.getText()
					.toString();
			thread.start();
		}
	}
}
