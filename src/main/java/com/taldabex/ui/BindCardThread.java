/*
 * Checks the SMS code and then binds a membership card off the UI thread. Results go to the
 * activity's handler: message 6 when the code check fails, or message 8 carrying the server reply,
 * or "false" when no reply came back. userCode must be set before start().
 */
package com.taldabex.ui;

import com.pelvaro.bookshop.utils.AppConfig;
import com.pelvaro.bookshop.utils.ShopApiClient;

/**
 * 绑定会员卡
 */
final class BindCardThread extends Thread {
    private Activity_PersonalInfo activity;
    String userCode;

    BindCardThread(Activity_PersonalInfo parent) {
        this.activity = parent;
    }

    @Override
    public final void run() {
        ShopApiClient apiClient = new ShopApiClient();
        // Fetches the expected code for this phone number and user type; null means no valid code
        // is on record.
        String checkNum = apiClient.checkMessage(AppConfig.getUserType(), activity.phoneEdit.getText().toString());
        //验证码错误或已失效！
        if (checkNum == null) {
            activity.handler.sendEmptyMessage(6);
        } else {
            // The typed code must match exactly. A mismatch reports message 6, the same as a
            // missing code.
            if (activity.checkNumEdit.getText().toString().equals(checkNum)) {
                apiClient = new ShopApiClient();
                String value = apiClient.associateMember(userCode, activity.memberIdEdit.getText().toString(), activity.cardNumberEdit.getText().toString());
                if (value == null) {
                    activity.handler.obtainMessage(8, "false").sendToTarget();
                } else {
                    activity.handler.obtainMessage(8, value).sendToTarget();
                }
            } else {
                activity.handler.sendEmptyMessage(6);
            }
        }
    }
}
