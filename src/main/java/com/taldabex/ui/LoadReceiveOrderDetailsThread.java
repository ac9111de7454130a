/*
 * Reads the stored user code, decrypts it with the key "supervisor", and fetches all order details
 * for it on a background thread, storing them in the activity's itemList. The handler gets code 0
 * only when at least one row came back; an empty list sends nothing.
 */
package com.taldabex.ui;

import android.content.SharedPreferences;

import com.pelvaro.bookshop.utils.ShopApiClient;

final class LoadReceiveOrderDetailsThread extends Thread {
    private Activity_Order_Wait_Receive activity;

    LoadReceiveOrderDetailsThread(Activity_Order_Wait_Receive activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
		// Stays null, not empty, if decryption throws, and the request is still made with it.
		String userCode = null;
		SharedPreferences sp = activity.getSharedPreferences("userinfo", Activity_Order_Wait_Receive.MODE_PRIVATE);
        try {
            userCode = CryptoUtil.decrypt("supervisor", sp.getString("UserCode",""));
        } catch (Exception e) {
            e.printStackTrace();
        }
        activity.itemList = new ShopApiClient().getAllOrderDetails(userCode);
        if (activity.itemList.size() > 0 )
        	activity.handler.sendEmptyMessage(0);
    }
}
