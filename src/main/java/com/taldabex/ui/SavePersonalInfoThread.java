/*
 * Sends the collected profile fields to the server off the UI thread; every field must be set
 * before start(). It reports message 10 when no reply came back. Otherwise it sends message 1
 * carrying the reply string for the screen to read.
 */
package com.taldabex.ui;

import android.os.Message;

import com.pelvaro.bookshop.utils.ShopApiClient;

/**
 * 保存个人信息
 */
final class SavePersonalInfoThread extends Thread {
    String name;
    String email;
    String sex;
    String birthday;
    String phone;
    String qq;
    String idCard;
    String userCode;
    private Activity_PersonalInfo activity;

    SavePersonalInfoThread(Activity_PersonalInfo parent) {
        this.activity = parent;
    }

    @Override
    public final void run() {
        ShopApiClient apiClient = new ShopApiClient();
        String value = apiClient.updatePersonalInfo(userCode, name, email, sex, birthday, phone, qq, idCard);
        if (value == null) {
            activity.handler.sendEmptyMessage(10);
        } else {
            Message msg = activity.handler.obtainMessage(1, value);
            msg.sendToTarget();
        }
    }
}
