/*
 * Applies the personal-info screen's background results to its views, chosen by msg.what. Code 0
 * fills the profile form from a list. Codes 1, 8 and 9 read a "true" string to report save, bind
 * and unbind outcomes. Codes 4, 5, 6 and 10 handle message-sending results, a wrong code and
 * network failure. Codes not listed are ignored.
 */
package com.taldabex.ui;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import java.util.ArrayList;

final class PersonalInfoEditHandler extends Handler {
    private Activity_PersonalInfo activity;

    PersonalInfoEditHandler(Activity_PersonalInfo mainActivity) {
        activity = mainActivity;
    }

    public final void handleMessage(Message msg) {
        switch (msg.what) {
            //加载个人资料信息
            case 0:
                // Entry order: 0 name, 1 email, 2 sex code, 3 birthday, 4 phone, 5 card number, 6
                // QQ, 7 ID number; the list needs eight entries, and a null entry becomes empty
                // text.
                ArrayList<String> arrayItem = (ArrayList<String>) msg.obj;
                if (arrayItem.get(0) == null) {
                    activity.nameEdit.setText("");
                } else {
                    activity.nameEdit.setText(arrayItem.get(0));
                }
                if (arrayItem.get(1) == null) {
                    activity.emailEdit.setText("");
                } else {
                    activity.emailEdit.setText(arrayItem.get(1));
                }
                // The sex code maps to a spinner position: "0" to 1, "1" to 0, "9" to 2; other
                // values keep the current selection, and index 2 must not be null because equals
                // is called on it.
                if (arrayItem.get(2).equals("0")) {
                    activity.sexSpinner.setSelection(1, true);
                } else if (arrayItem.get(2).equals("1")) {
                    activity.sexSpinner.setSelection(0, true);
                } else if (arrayItem.get(2).equals("9")) {
                    activity.sexSpinner.setSelection(2, true);
                }
                if (arrayItem.get(3) == null) {
                    activity.birthdayEdit.setText("");
                } else {
                    activity.birthdayEdit.setText(arrayItem.get(3));
                }
                if (arrayItem.get(4) == null) {
                    activity.phoneEdit.setText("");
                } else {
                    activity.phoneEdit.setText(arrayItem.get(4));
                }
                if (arrayItem.get(5) == null) {
                    activity.cardNumberEdit.setText("");
                } else {
                    activity.cardNumberEdit.setText(arrayItem.get(5));
                }
                if (arrayItem.get(6) == null) {
                    activity.qqEdit.setText("");
                } else {
                    activity.qqEdit.setText(arrayItem.get(6));
                }
                if (arrayItem.get(7) == null) {
                    activity.personIdEdit.setText("");
                } else {
                    activity.personIdEdit.setText(arrayItem.get(7));
                }
                // The button label depends on the card field with spaces removed, so "  " counts
                // as no card and shows the bind label.
                if (activity.cardNumberEdit.getText().toString().replace(" ", "").length() == 0) {
                    activity.memberAssociateButton.setText("绑 定");
                } else {
                    activity.memberAssociateButton.setText("解除绑定");
                }
                // Only code 0 dismisses the loading indicator.
                activity.dismissLoading();
                break;
            //保存个人信息
            case 1:
                // obj is compared through toString, so it must not be null; anything other than
                // "true" counts as failure.
                if (msg.obj.toString().equals("true")) {
                    activity.showAlert("提示", "更新成功！");
                } else {
                    activity.showAlert("提示", "更新失败！");
                }
                break;
            //短信发送失败
            case 4:
                activity.showToast("消息发送失败！");
                break;
            //短信发送成功
            case 5:
                //重新验证时间
                activity.checkNumTimer.start();
                break;
            //验证码错误
            case 6:
                activity.showToast("验证码错误或已失效！");
                break;
            //绑定返回
            case 8:
                if (msg.obj.toString().equals("true")) {
                    // On success the member ID row is hidden and the button switches to the unbind
                    // label.
                    activity.memberIdLayout.setVisibility(View.GONE);
                    activity.memberAssociateButton.setText("解除绑定");
                    activity.showAlert("提示", "绑定成功！");
                } else {
                    activity.showAlert("提示", "绑定失败,请确认会员卡号和会员卡对应身份证是否输入正确！");
                }
                break;
            //解除绑定返回
            case 9:
                if (msg.obj.toString().equals("true")) {
                    activity.memberAssociateButton.setText("绑 定");
                    // Clearing the card number keeps the field in line with the label rule used in
                    // code 0.
                    activity.cardNumberEdit.setText("");
                    activity.showAlert("提示", "解除绑定成功！");
                } else {
                    activity.memberAssociateButton.setText("解除绑定");
                    activity.showAlert("提示", "解除绑定失败！");
                }
                break;
            //网络故障
            case 10:
                activity.showToast("网络故障，操作失败！");
                break;
        }
    }
}
