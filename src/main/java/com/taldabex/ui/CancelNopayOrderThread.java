/*
 * Cancels an unpaid order for the stored user off the UI thread and reports the outcome to the
 * handler of Activity_Order_Nopay.
 */
package com.taldabex.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Message;

import com.pelvaro.bookshop.utils.ShopApiClient;

final class CancelNopayOrderThread extends Thread {
	private Activity_Order_Nopay nopayActivity;
	/**
	 * The order number sent to cancelOrder. Set it before start().
	 */
	String orderNumber;
	CancelNopayOrderThread(Activity_Order_Nopay activity_order_nopay) {
		this.nopayActivity = activity_order_nopay;
	}

	public final void run()	{
		ShopApiClient util = new ShopApiClient();
		SharedPreferences sp = nopayActivity.getSharedPreferences("userinfo", Context.MODE_PRIVATE);
		// If decrypting throws, the request still goes out with an empty user code.
		String userCode = "";
		try {
			userCode =  CryptoUtil.decrypt("supervisor", sp.getString("UserCode", ""));
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		// Only the reply "true" posts 1. Any other reply and a failed call (null) both post 4, so
		// the screen always gets exactly one message.
		String result = util.cancelOrder(userCode, orderNumber);
		if (result != null) {
			if (result.equals("true")) {
			    Message msg = nopayActivity.handler.obtainMessage(1);  
		        msg.sendToTarget();
			}else {
				Message msg = nopayActivity.handler.obtainMessage(4);  
		        msg.sendToTarget();
			}
		} else {
			Message msg = nopayActivity.handler.obtainMessage(4);  
	        msg.sendToTarget();
		}
	}
}
