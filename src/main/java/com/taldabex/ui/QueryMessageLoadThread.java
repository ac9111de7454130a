package com.taldabex.ui;

import com.pelvaro.bookshop.utils.MarketingService;

/**
 * Loads the user's search records and posts them as code 3.
 */
final class QueryMessageLoadThread extends Thread {
	String userCode;
	private Activity_QueryMessageData activity;

	QueryMessageLoadThread(Activity_QueryMessageData activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		MarketingService service = new MarketingService();
		activity.handler.obtainMessage(3, service.listQueryData(userCode)).sendToTarget();
	}
}
