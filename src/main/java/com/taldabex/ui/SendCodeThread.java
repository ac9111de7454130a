/*
 * Asks the server to send an SMS code to phone, off the UI thread. A reply of "0" posts message 5.
 * Any other reply, or no reply, posts message 4.
 */
package com.taldabex.ui;

import com.pelvaro.bookshop.utils.ShopApiClient;

/**
 * 短信验证码发送
 */
final class SendCodeThread extends Thread {
    String phone;
    private Activity_PersonalInfo activity;

    SendCodeThread(Activity_PersonalInfo parent) {
        this.activity = parent;
    }

    @Override
    public final void run() {
        ShopApiClient apiClient = new ShopApiClient();
        String value = apiClient.sendUserMessage(phone);
        if (value == null) {
            activity.handler.sendEmptyMessage(4);
        } else {
            if (value.equals("0")) {
                activity.handler.sendEmptyMessage(5);
            } else {
                activity.handler.sendEmptyMessage(4);
            }
        }
    }
}
