/*
 * Asks ShopApiClient for an order's quit status off the main thread, using the decrypted stored
 * UserCode, and passes the result string to the handler as what 6. OrderDetailHandler starts it
 * for completed orders after setting orderNumber.
 */
package com.taldabex.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Message;

import com.pelvaro.bookshop.utils.ShopApiClient;

final class RefundCheckThread extends Thread {
    private Activity_Order_DetailInfo activity;
    String orderNumber;

    RefundCheckThread(Activity_Order_DetailInfo orderDetailInfo) {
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
        ShopApiClient shopApiClient = new ShopApiClient();
        String quitStatus = shopApiClient.getOrderQuitStatus(this.orderNumber, userCode);
        // A null or empty status sends nothing, so the refund button stays as case 1 left it.
        if (quitStatus != null && quitStatus.length() > 0) {
            Message msg = this.activity.handler.obtainMessage(6, quitStatus);
            msg.sendToTarget();
        }
    }
}
