/*
 * Fetches getQuitData for an order off the main thread, using the decrypted stored UserCode, and
 * stores the result in the activity's cartItems. It then tells the handler what 7 when the first
 * map has entries or what 8 when it is empty.
 */
package com.taldabex.ui;

import android.content.Context;
import android.content.SharedPreferences;

import com.pelvaro.bookshop.utils.ShopApiClient;

import java.util.HashMap;

final class OrderCheckThread extends Thread {
    private Activity_Order_DetailInfo activity;
    String orderNumber;

    OrderCheckThread(Activity_Order_DetailInfo orderDetailInfo) {
        this.activity = orderDetailInfo;
    }

    @Override
    public final void run() {
        SharedPreferences sp = this.activity.getSharedPreferences("userinfo", Context.MODE_PRIVATE);
        String userCode = null;
        try {
            userCode = CryptoUtil.decrypt("supervisor", sp.getString("UserCode", ""));
        } catch (Exception e) {
            e.printStackTrace();
        }
        ShopApiClient client = new ShopApiClient();
        this.activity.cartItems = client.getQuitData(userCode, this.orderNumber);
        // An empty result list sends no message at all.
        if (this.activity.cartItems.size() > 0) {
            if (((HashMap) this.activity.cartItems.get(0)).size() > 0) {
                this.activity.handler.sendEmptyMessage(7);
            } else {
                this.activity.handler.sendEmptyMessage(8);
            }
        }
    }
}
