/*
 * Loads every order detail for the signed-in user on a background thread. The stored "UserCode" is
 * decrypted with the key "supervisor", and the result list is put in the activity's itemList
 * before the handler is told.
 */
package com.taldabex.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Message;

import com.pelvaro.bookshop.utils.ShopApiClient;

final class NopayOrderDetailsThread extends Thread {
	private Activity_Order_Nopay nopayActivity;
	NopayOrderDetailsThread(Activity_Order_Nopay activity_order_nopay) {
		this.nopayActivity = activity_order_nopay;
	}

	public final void run()	{
		SharedPreferences sp = nopayActivity.getSharedPreferences("userinfo", Context.MODE_PRIVATE);
		// Stays null if decrypting throws, and is then passed on as null.
		String userCode = null;

		try {
			userCode =  CryptoUtil.decrypt("supervisor", sp.getString("UserCode", ""));
		} catch (Exception e) {
			e.printStackTrace();
		}
		ShopApiClient util = new ShopApiClient();
		nopayActivity.itemList = util.getAllOrderDetails(userCode);
		// Code 0 goes out only when the list has rows; an empty list sends no message at all.
		if (nopayActivity.itemList.size() > 0) {
			Message msg = nopayActivity.handler.obtainMessage(0);  
	        msg.sendToTarget();
		}
			
	}
}
