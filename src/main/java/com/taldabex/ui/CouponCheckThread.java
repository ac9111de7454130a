/*
 * Asks the shop API for a postage amount for the given code and order amount off the UI thread,
 * posting what 7 on a null reply or what 6 with the reply.
 */
package com.taldabex.ui;

import com.pelvaro.bookshop.utils.ShopApiClient;

final class CouponCheckThread extends Thread {
	private Activity_Order_Commit activity;
	String couponCode;
	String amount;

	CouponCheckThread(Activity_Order_Commit activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		ShopApiClient apiClient = new ShopApiClient();
		String res = apiClient.calcPostage(this.couponCode, this.amount);
		if (res == null) {
			this.activity.handler.sendEmptyMessage(7);
			return;
		}
		this.activity.handler.obtainMessage(6, res).sendToTarget();
	}
}
