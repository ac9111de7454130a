/*
 * Loads an order's header off the main thread. It decrypts the stored UserCode and fetches
 * getOrderHeader, for the order number given at construction, into the activity's goodsListAlt. It
 * sends what 1 when the list has entries.
 */
package com.taldabex.ui;

import android.content.Context;
import android.content.SharedPreferences;

import com.pelvaro.bookshop.utils.ShopApiClient;

final class OrderDetailLoadThread extends Thread {
    private Activity_Order_DetailInfo activity;
    private String orderNumber;

    public OrderDetailLoadThread(Activity_Order_DetailInfo orderDetailInfo, String orderNumber) {
        this.activity = orderDetailInfo;
        this.orderNumber = orderNumber;
    }

    @Override
    public final void run() {
        ShopApiClient shopApiClient = new ShopApiClient();
        SharedPreferences sp = this.activity.getSharedPreferences("userinfo", Context.MODE_PRIVATE);
        String userCode = "";
        try {
            // A decryption failure leaves the code empty, and the request still goes out.
            userCode = CryptoUtil.decrypt("supervisor", sp.getString("UserCode", ""));
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        this.activity.goodsListAlt = shopApiClient.getOrderHeader(userCode, this.orderNumber);
        // An empty header list sends no message.
        if (this.activity.goodsListAlt.size() > 0) {
            this.activity.handler.sendEmptyMessage(1);
            return;
        }
    }
}
