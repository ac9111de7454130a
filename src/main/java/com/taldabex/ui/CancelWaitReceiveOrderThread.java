/*
 * Cancels an order from the wait-to-receive list for the stored user, off the UI thread.
 */
package com.taldabex.ui;

import android.content.SharedPreferences;

import com.pelvaro.bookshop.utils.ShopApiClient;

final class CancelWaitReceiveOrderThread extends Thread {
	
	private Activity_Order_Wait_Receive activity;
	String orderNumber;

	CancelWaitReceiveOrderThread(Activity_Order_Wait_Receive activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		final ShopApiClient apiClient = new ShopApiClient();
		final SharedPreferences userPrefs = activity.getSharedPreferences("userinfo",Activity_Order_Wait_Receive.MODE_PRIVATE);
		// If decryption throws, this empty code is still sent with the request.
		String userCode = "";
		try {
			userCode = CryptoUtil.decrypt("supervisor", userPrefs.getString("UserCode", ""));
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		// Only the reply "true" posts message 1. A failed call or any other reply posts nothing,
		// so the screen gets no message in that case.
		String result = apiClient.cancelOrder(userCode, orderNumber);
		if (result != null && result.equals("true"))
			activity.handler.sendEmptyMessage(1);
	}
}
