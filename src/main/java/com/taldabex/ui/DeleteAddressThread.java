/*
 * Removes one address on the server off the UI thread, using the user code decrypted from the
 * "userinfo" preferences. It reports to the address screen's handler: message 10 when no reply
 * came back, and message 1 when the reply is "true". addressId must be set before start().
 */
package com.taldabex.ui;

import android.content.Context;
import android.content.SharedPreferences;

import com.pelvaro.bookshop.utils.ShopApiClient;

/**
 * 个人中心-个人地址-删除地址单击触发 并 确认
 */
final class DeleteAddressThread extends Thread {
    private Activity_PersonalAddress activity;
    String addressId;

    DeleteAddressThread(Activity_PersonalAddress parent) {
        this.activity = parent;
    }

    @Override
    public final void run() {
        ShopApiClient apiClient = new ShopApiClient();
        SharedPreferences sharePre = activity.getSharedPreferences("userinfo", Context.MODE_PRIVATE);
        String userCode = "";
        // If decryption fails, userCode stays empty and the remove request is still sent with it.
        try { userCode = CryptoUtil.decrypt("supervisor", sharePre.getString("UserCode", "")); } catch (Exception e) { e.printStackTrace(); }
        String value = apiClient.removeAddress(userCode, addressId);
        if (value == null) {
            activity.handler.sendEmptyMessage(10);
        } else if (value.equals("true")) {
            activity.handler.sendEmptyMessage(1);
        }
    }
}
