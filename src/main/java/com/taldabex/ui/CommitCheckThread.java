/*
 * Asks ShopApiClient for the pay-password check on its own thread, using the username and password
 * the caller sets before start(). A null result sends code 1 to handler. "1" sends code 7 to
 * orderCommitHandler and finishes the activity. Anything else sends code 2.
 */
package com.taldabex.ui;

import com.pelvaro.bookshop.utils.ShopApiClient;

final class CommitCheckThread extends Thread {
	private activity_commit_check activity;

	String username;
	String password;

	CommitCheckThread(activity_commit_check activity) {
		this.activity = activity;
	}

	public final void run() {
		String result = null;

		ShopApiClient apiClient = new ShopApiClient();
		result = apiClient.getPayPasswordCheckCount(username, password);

		if (result == null) {
			activity.handler.sendEmptyMessage(1);
		} else if (result.equals("1")) {
			activity.orderCommitHandler.sendEmptyMessage(7);
			activity.finish();
		} else {
			activity.handler.sendEmptyMessage(2);
		}
	}
}
