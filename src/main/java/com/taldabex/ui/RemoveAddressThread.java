/*
 * Deletes one saved address on the server for the signed-in user. The user code comes from the
 * "userinfo" preferences, decrypted with the key "supervisor", and targetCode must be set before
 * start(). A null reply posts code 10, the reply "true" posts 1, and any other text posts nothing.
 */
package com.taldabex.ui;

import android.content.Context;
import android.content.SharedPreferences;

import com.pelvaro.bookshop.utils.ShopApiClient;

final class RemoveAddressThread extends Thread {
    private Activity_Commit_Address_Show activity;
    String targetCode;

    RemoveAddressThread(Activity_Commit_Address_Show activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        ShopApiClient shopApiClient = new ShopApiClient();
        SharedPreferences sharedPreferences = this.activity.getSharedPreferences("userinfo", Context.MODE_PRIVATE);
        String userCode = "";
        try {
            // If decrypting throws, userCode stays empty and the request is still sent.
            userCode = CryptoUtil.decrypt("supervisor", sharedPreferences.getString("UserCode", ""));
        } catch (Exception e) {
            e.printStackTrace();
        }
        String result = shopApiClient.removeAddress(userCode, this.targetCode);
        if (result == null) {
            this.activity.handler.sendEmptyMessage(10);
        } else if (result.equals("true")) {
            this.activity.handler.sendEmptyMessage(1);
        }
    }
}
