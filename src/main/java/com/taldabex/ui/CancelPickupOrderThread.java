/*
 * Cancels a pickup order off the UI thread. It posts 4 to the activity's handler only when
 * cancelOrder replies exactly "true". A null or any other reply posts nothing, so the screen gets
 * no message on failure.
 */
package com.taldabex.ui;

import android.content.Context;
import android.content.SharedPreferences;

import com.pelvaro.bookshop.utils.ShopApiClient;

final class CancelPickupOrderThread extends Thread {
    /**
     * Must be set before start(), because run() sends it to cancelOrder.
     */
    String orderNumber;
    private Activity_Order_Wait_ZhiTi activity;

    CancelPickupOrderThread(Activity_Order_Wait_ZhiTi activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void run() {
        ShopApiClient api = new ShopApiClient();
        SharedPreferences sp = this.activity.getSharedPreferences("userinfo", Context.MODE_PRIVATE);
        String userCode = "";
        try {
            userCode = CryptoUtil.decrypt("supervisor", sp.getString("UserCode", ""));
        } catch (Exception e) {
            e.printStackTrace();
        }
        String result = api.cancelOrder(userCode, this.orderNumber);
        if (result != null && result.equals("true")) {
            // Here 4 means success. In CancelOrderThread the same number means failure, so each
            // code's meaning depends on the handler that receives it.
            this.activity.handler.sendEmptyMessage(4);
        }
    }
}
