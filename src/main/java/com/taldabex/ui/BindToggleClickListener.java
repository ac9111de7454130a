/*
 * Drives the membership-card button as a four-state toggle keyed on its label. "绑 定" becomes
 * "确定绑定" and shows the member-id fields, and "确定绑定" then starts a bind thread. "解除绑定" becomes
 * "确定解绑" and shows the fields, and "确定解绑" resets the label to "绑 定", hides the fields and starts
 * an unbind thread. The user code is decrypted from the "userinfo" preferences on every click.
 */
package com.taldabex.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

/**
 * 绑 定
 */
public final class BindToggleClickListener implements View.OnClickListener {
    private Activity_PersonalInfo activity;

    public BindToggleClickListener(Activity_PersonalInfo mainActivity) {
        this.activity = mainActivity;
    }

    public final void onClick(View v) {
        SharedPreferences sharePre = activity.getSharedPreferences("userinfo", Context.MODE_PRIVATE);
        String userCode = "";
        // If decryption throws, the trace is printed, userCode stays empty, and any thread started
        // below still receives that empty value.
        try { userCode = CryptoUtil.decrypt("supervisor", sharePre.getString("UserCode", "")); } catch (Exception e) { e.printStackTrace(); }
        // The labels are compared as exact text, including the space in "绑 定". Any other label
        // makes the click do nothing.
        if (activity.memberAssociateButton.getText().equals("绑 定")) {
            activity.memberAssociateButton.setText("确定绑定");
            activity.memberIdLayout.setVisibility(View.VISIBLE);
        } else if (activity.memberAssociateButton.getText().equals("确定绑定")) {
            //发送
            final BindCardThread thread = new BindCardThread(activity);
            thread.userCode = userCode;
            thread.start();
        } else if (activity.memberAssociateButton.getText().equals("解除绑定")) {
            activity.memberAssociateButton.setText("确定解绑");
            activity.memberIdLayout.setVisibility(View.VISIBLE);
        } else if (activity.memberAssociateButton.getText().equals("确定解绑")) {
            activity.memberAssociateButton.setText("绑 定");
            activity.memberIdLayout.setVisibility(View.GONE);
            //发送
            final UnbindCardThread thread = new UnbindCardThread(activity);
            thread.userCode = userCode;
            thread.start();
        }
    }
}
