package com.taldabex.ui;

import android.content.SharedPreferences;

import com.pelvaro.bookshop.utils.ShopApiClient;

/**
 * Sends the receive request off the UI thread for one order, whose number must be set before
 * start().
 */
final class WaitReceiveOrderThread extends Thread {
	
	private Activity_Order_Wait_Receive activity;
	String orderNumber;

	WaitReceiveOrderThread(Activity_Order_Wait_Receive activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		final ShopApiClient apiClient = new ShopApiClient();
		final SharedPreferences userPrefs = activity.getSharedPreferences("userinfo", Activity_Order_Wait_Receive.MODE_PRIVATE);
		String userCode = "";
		try {
			userCode = CryptoUtil.decrypt("supervisor", userPrefs.getString("UserCode", ""));
		} catch (Exception exception) {
			exception.printStackTrace();
		}
		// The order number comes first and the user code second here. Only an exact "true"
		// reply posts message 1; no reply or any other posts message 4.
		String result = apiClient.updateOrderStatus(orderNumber, userCode);
		if ((result != null) && (result.equals("true")))
			activity.handler.sendEmptyMessage(1);
		else
			activity.handler.sendEmptyMessage(4);
	}
}
