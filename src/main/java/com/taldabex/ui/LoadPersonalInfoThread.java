/*
 * Loads the profile fields for userCode off the UI thread. It posts them as message 0 to the info
 * screen's handler, or posts message 10 instead.
 */
package com.taldabex.ui;

import com.pelvaro.bookshop.utils.ShopApiClient;

import java.util.ArrayList;

/**
 * 个人资料数据加载
 */
final class LoadPersonalInfoThread extends Thread {
    private Activity_PersonalInfo activity;

    String userCode;

    LoadPersonalInfoThread(Activity_PersonalInfo parent) {
        this.activity = parent;
    }

    @Override
    public final void run() {
        ShopApiClient apiClient = new ShopApiClient();
        ArrayList<String> arrayItem = apiClient.getPersonalInfo(userCode);
        // An empty list is reported as message 10, the same code the screens use for a network
        // failure.
        if (arrayItem.size() > 0) {
            activity.handler.obtainMessage(0, arrayItem).sendToTarget();
        } else {
            activity.handler.sendEmptyMessage(10);
        }
    }
}
