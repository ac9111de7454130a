/*
 * Sends the new password to the server off the UI thread; the caller passes it already encoded. On
 * a reply of "true", it rewrites the stored credentials and posts message 3. Any other reply posts
 * message 4, and no reply posts message 10.
 */
package com.taldabex.ui;

import android.content.Context;
import android.content.SharedPreferences;

import com.pelvaro.bookshop.utils.AppConfig;
import com.pelvaro.bookshop.utils.PasswordEncoder;
import com.pelvaro.bookshop.utils.ShopApiClient;

/**
 * 更新个人登录密码
 */
final class UpdatePasswordThread extends Thread {
    private Activity_PersonalSafe activity;

    String userCode;
    String password;

    UpdatePasswordThread(Activity_PersonalSafe activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        ShopApiClient apiClient = new ShopApiClient();
        String value = apiClient.updatePersonalPassword(userCode, password);
        if (value == null) {
            activity.handler.sendEmptyMessage(10);
        } else {
            if (value.equals("true")) {
                //存储用户信息
                SharedPreferences sharePre = activity.getSharedPreferences("userinfo", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharePre.edit();
                // The user code is stored encrypted. If encryption throws, the trace is printed
                // and the previously stored UserCode stays in place.
                try { editor.putString("UserCode", CryptoUtil.encrypt("supervisor", userCode)); } catch (Exception e) { e.printStackTrace(); }
                // VCODE is the encoding of the user code joined with the already-encoded password,
                // so it changes with every password change.
                editor.putString("VCODE", PasswordEncoder.encode(userCode + password));
                // commit writes synchronously, so the read below sees the new VCODE.
                editor.commit();
                sharePre = activity.getSharedPreferences("userinfo", Context.MODE_PRIVATE);
                // AppConfig's user id is set to the freshly stored VCODE.
                AppConfig.setUserId(sharePre.getString("VCODE", ""));
                activity.handler.sendEmptyMessage(3);
            } else {
                activity.handler.sendEmptyMessage(4);
            }
        }
    }
}
