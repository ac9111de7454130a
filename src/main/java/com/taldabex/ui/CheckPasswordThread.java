/*
 * Checks the entered old password with the server off the UI thread, then signals the safety
 * screen's handler. It sends message 2 when the server answers "1", message 1 for any other
 * answer, and message 10 when no reply came back. SafeHandler starts the password update on
 * message 2.
 */
package com.taldabex.ui;

import com.pelvaro.bookshop.utils.ShopApiClient;

/**
 * 更新个人登录密码-验证密码
 */
final class CheckPasswordThread extends Thread {
    private Activity_PersonalSafe activity;

    String userCode;
    String password;

    CheckPasswordThread(Activity_PersonalSafe activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        ShopApiClient apiClient = new ShopApiClient();
        String value = apiClient.getLoginAllowedCount(userCode, password);
        if (value == null) {
            activity.handler.sendEmptyMessage(10);
        } else {
            if (value.equals("1")) {
                activity.handler.sendEmptyMessage(2);
            } else {
                activity.handler.sendEmptyMessage(1);
            }
        }
    }
}
