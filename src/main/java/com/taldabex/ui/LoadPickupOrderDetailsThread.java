/*
 * Decrypts the stored user code and loads that user's order details into itemList, then sends
 * empty message 0. The handler reads the list from the field, so it is assigned first.
 */
package com.taldabex.ui;

import android.content.Context;
import android.content.SharedPreferences;

import com.pelvaro.bookshop.utils.ShopApiClient;

final class LoadPickupOrderDetailsThread extends Thread {
    private Activity_Order_Wait_ZhiTi activity;

    LoadPickupOrderDetailsThread(Activity_Order_Wait_ZhiTi activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void run() {
        SharedPreferences sp = this.activity.getSharedPreferences("userinfo", Context.MODE_PRIVATE);
        // Left null when decryption throws; the request still goes out with it.
        String userCode = null;
        try {
            userCode = CryptoUtil.decrypt("supervisor", sp.getString("UserCode", ""));
        } catch (Exception e) {
            e.printStackTrace();
        }
        ShopApiClient api = new ShopApiClient();
        this.activity.itemList = api.getAllOrderDetails(userCode);
        // No rows means no message.
        if (this.activity.itemList.size() > 0) {
            this.activity.handler.sendEmptyMessage(0);
        }
    }
}
