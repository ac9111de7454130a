/*
 * Steers the password change on the password screen. Message 2 means CheckPasswordThread accepted
 * the old password, so it starts UpdatePasswordThread with the encoded new password. Messages 1
 * and 4 show error toasts, message 3 confirms success and returns to the personal screen, and
 * message 10 reports a network failure. Any other code is ignored.
 */
package com.taldabex.ui;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.pelvaro.bookshop.utils.PasswordEncoder;

final class SafeHandler extends Handler {
    private Activity_PersonalSafe activity;

    SafeHandler(Activity_PersonalSafe mainActivity) {
        this.activity = mainActivity;
    }

    public final void handleMessage(Message msg) {
        switch (msg.what) {
            //验证成功，更新密码
            case 2:
                //更新密码信息
                UpdatePasswordThread thread = new UpdatePasswordThread(activity);
                // The user code is taken from personIdText, and the new password is encoded before
                // it leaves the screen; UpdatePasswordThread later stores both values.
                thread.userCode = activity.personIdText.getText().toString();
                thread.password = PasswordEncoder.encode(activity.newPasswordEdit.getText().toString());
                thread.start();
                break;
            //原始密码输入错误
            case 1:
                activity.showToast("原始密码输入错误，请核对！");
                break;
            //密码更新成功
            case 3:
                activity.showToast("密码更新成功！");
                Intent intent = new Intent();
                intent.setClass(activity, Activity_Personal.class);
                // FLAG_ACTIVITY_CLEAR_TOP closes the screens above an existing personal screen, so
                // pressing back does not return to the password form.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent);
                break;
            //密码更新失败
            case 4:
                activity.showToast("密码更新失败！");
                break;
            //网络故障
            case 10:
                activity.showToast("网络故障，操作失败！");
                break;
        }
    }
}
