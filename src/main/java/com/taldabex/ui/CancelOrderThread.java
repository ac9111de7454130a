/*
 * Cancels one order from the all-orders screen off the UI thread. It posts 1 to the activity's
 * handler when cancelOrder replies exactly "true", and 4 for a null or any other reply.
 */
package com.taldabex.ui;

import android.content.Context;
import android.content.SharedPreferences;

import com.pelvaro.bookshop.utils.ShopApiClient;

final class CancelOrderThread extends Thread {
    /**
     * Must be set before start(), because run() sends it to cancelOrder.
     */
    String orderNumber;
    private Activity_Order_All activity;

    CancelOrderThread(Activity_Order_All activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void run() {
        ShopApiClient api = new ShopApiClient();
        SharedPreferences sp = this.activity.getSharedPreferences("userinfo", Context.MODE_PRIVATE);
        // If decryption throws, this empty code is still sent with the request.
        String userCode = "";
        try {
            userCode = CryptoUtil.decrypt("supervisor", sp.getString("UserCode", ""));
        } catch (Exception e) {
            e.printStackTrace();
        }
        String result = api.cancelOrder(userCode, this.orderNumber);
        if (result != null) {
            if (result.equals("true")) {
                this.activity.handler.sendEmptyMessage(1);
            } else {
                this.activity.handler.sendEmptyMessage(4);
            }
        } else {
            this.activity.handler.sendEmptyMessage(4);
        }
    }
}
