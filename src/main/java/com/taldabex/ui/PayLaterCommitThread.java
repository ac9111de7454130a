/*
 * Background thread that decrypts the stored user code and asks ShopApiClient for the order amount
 * of payLaterCode. It posts the JSON reply to the activity's handler as message 0. payLaterCode
 * must be set before start(). The network call runs off the main thread, and the handler brings
 * the result back to it.
 */
package com.taldabex.ui;

import android.content.Context;
import android.content.SharedPreferences;

import com.pelvaro.bookshop.utils.ShopApiClient;

final class PayLaterCommitThread extends Thread {
	 private Activity_Commit_Pay_later activity;
	String payLaterCode;

	PayLaterCommitThread(Activity_Commit_Pay_later activity) {
			this.activity=activity;
	}

	@Override
	public final void run() {
			ShopApiClient ac = new ShopApiClient();

			SharedPreferences sharedPreferences = activity.getSharedPreferences(
					"userinfo", Context.MODE_PRIVATE);
			String userCode="";
			try {
				userCode = CryptoUtil.decrypt("supervisor", sharedPreferences.getString(
						"UserCode", ""));
			} catch (Exception e) {
 				e.printStackTrace();
			}
			// If payLaterCode was never assigned, null is sent as the order code.
			String jsonMsg = ac.getOrderAmount(userCode,  payLaterCode);

		// A null reply posts nothing. If decryption failed, the request was sent with an empty
		// user code.
		if (jsonMsg != null)
			activity.handler.obtainMessage(0, jsonMsg).sendToTarget();


	}


}
