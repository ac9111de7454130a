/*
 * Sends the activity's stored suggestion fields to the shop API under a fixed category, off the UI
 * thread, and reports the reply to the activity's handler.
 */
package com.taldabex.ui;

import com.pelvaro.bookshop.utils.ShopApiClient;

final class SuggestSubmitThread extends Thread {
	private Activity_suggest activity;

	SuggestSubmitThread(Activity_suggest activity) {
		this.activity = activity;
	}

	public final void run() {
		String result = new ShopApiClient().insertSuggestion(this.activity.userCode, "建议",
				this.activity.userContent, this.activity.userTitle, this.activity.userEmail,
				this.activity.userTel);
		// A null reply is code 10; any other reply goes as code 2 for the handler to compare with
		// "true".
		if (result == null) {
			this.activity.handler.sendEmptyMessage(10);
		} else {
			this.activity.handler.obtainMessage(2, result).sendToTarget();
		}
	}
}
