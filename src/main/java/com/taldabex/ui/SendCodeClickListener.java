/*
 * Starts a SendCodeThread for the number currently in the phone field. The number is read on the
 * UI thread before the thread starts.
 */
package com.taldabex.ui;

import android.view.View;

/**
 * 发送短信验证码按钮单击触发
 */
final class SendCodeClickListener implements View.OnClickListener {
    private Activity_PersonalInfo activity;

    SendCodeClickListener(Activity_PersonalInfo parent) {
        this.activity = parent;
    }

    public final void onClick(View v) {
        SendCodeThread thread = new SendCodeThread(activity);
        thread.phone = activity.phoneEdit.getText().toString();
        thread.start();
    }
}
