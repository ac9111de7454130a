/*
 * Requests a verify code for the activity's userCode off the UI thread, then posts message 2 with
 * the code as obj, or empty message 3 when the reply is null.
 */
package com.taldabex.ui;

import com.pelvaro.bookshop.utils.ShopApiClient;

final class PayVerifyCodeThread extends Thread {
    private Activity_Order_bankpay_web activity;

    PayVerifyCodeThread(Activity_Order_bankpay_web activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void run() {
        ShopApiClient api = new ShopApiClient();
        String result = api.getVerifyCode(this.activity.userCode);
        if (result != null) {
            this.activity.handler.obtainMessage(2, result).sendToTarget();
        } else {
            this.activity.handler.sendEmptyMessage(3);
        }
    }
}
