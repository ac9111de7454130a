/*
 * Loads an order's goods off the main thread into the activity's goodsList, using the decrypted
 * stored UserCode. It then signals the handler: what 0 when the first map has entries, what 5
 * otherwise.
 */
package com.taldabex.ui;

import android.content.Context;
import android.content.SharedPreferences;

import com.pelvaro.bookshop.utils.ShopApiClient;

import java.util.HashMap;

final class OrderListLoadThread extends Thread {
    private Activity_Order_DetailInfo activity;
    private String orderNumber;

    public OrderListLoadThread(Activity_Order_DetailInfo orderDetailInfo, String orderNumber) {
        this.activity = orderDetailInfo;
        this.orderNumber = orderNumber;
    }

    @Override
    public final void run() {
        ShopApiClient shopApiClient = new ShopApiClient();
        SharedPreferences sp = this.activity.getSharedPreferences("userinfo", Context.MODE_PRIVATE);
        String userCode = "";
        try {
            userCode = CryptoUtil.decrypt("supervisor", sp.getString("UserCode", ""));
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        this.activity.goodsList = shopApiClient.getOrderDetails(userCode, this.orderNumber);
        // Reads index 0 directly, so getOrderDetails must return at least one map; an empty first
        // map is the no-goods result.
        if (((HashMap) this.activity.goodsList.get(0)).size() > 0) {
            this.activity.handler.sendEmptyMessage(0);
            return;
        } else {
            this.activity.handler.sendEmptyMessage(5);
            return;
        }
    }
}
