/*
 * Marks an order as received on the server off the UI thread. It sends message 3 to the activity's
 * handler when the server answers "true", and message 5 for any other answer, including null.
 */
package com.taldabex.ui;

import android.content.Context;
import android.content.SharedPreferences;

import com.pelvaro.bookshop.utils.ShopApiClient;

final class ReceiveOrderThread extends Thread {
    /**
     * Must be set before start(); it is the order sent in the status update.
     */
    String orderNumber;
    private Activity_Order_All activity;

    ReceiveOrderThread(Activity_Order_All activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void run() {
        ShopApiClient api = new ShopApiClient();
        SharedPreferences sp = this.activity.getSharedPreferences("userinfo", Context.MODE_PRIVATE);
        String userCode = "";
        // The stored user code is decrypted first; if that throws, the error is printed and the
        // request still goes ahead with an empty user code.
        try {
            userCode = CryptoUtil.decrypt("supervisor", sp.getString("UserCode", ""));
        } catch (Exception e) {
            e.printStackTrace();
        }
        String result = api.updateOrderStatus(this.orderNumber, userCode);
        if (result != null && result.equals("true")) {
            this.activity.handler.sendEmptyMessage(3);
        } else {
            this.activity.handler.sendEmptyMessage(5);
        }
    }
}
