/*
 * Checks the profile form and then saves it. The ID card, birthday and email are each accepted
 * when empty or well formed, checked in that order. The first failure focuses its field and shows
 * an alert. When all three pass, it collects the fields, maps the sex label to a code, and starts
 * SavePersonalInfoThread with the decrypted user code.
 */
package com.taldabex.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.pelvaro.bookshop.utils.IdCardValidator;

/**
 * 保存个人资料信息单击触发
 */
public final class SavePersonalInfoClickListener implements View.OnClickListener {
    private Activity_PersonalInfo activity;

    public SavePersonalInfoClickListener(Activity_PersonalInfo mainActivity) {
        this.activity = mainActivity;
    }

    public final void onClick(View v) {
        // The validator gets upper-cased text, so a lowercase x in an ID number is checked as X.
        // The text saved later is the raw field text, not upper-cased.
        IdCardValidator idValidator = new IdCardValidator(activity.personIdEdit.getText().toString().toUpperCase());
        //身份证号为空或格式正确
        if ((activity.personIdEdit.getText().toString().length() == 0) | idValidator.isValid()) {
            //日期格式
            if ((activity.birthdayEdit.getText().toString().length() == 0) | activity.isValidDate(activity.birthdayEdit.getText().toString())) {
                //邮箱格式
                if ((activity.emailEdit.getText().toString().length() == 0) | activity.isValidEmail(activity.emailEdit.getText().toString())) {
                    SharedPreferences sharePre = activity.getSharedPreferences("userinfo", Context.MODE_PRIVATE);
                    String userCode = "";
                    // If decryption fails, userCode stays empty and the save still starts with it.
                    try { userCode = CryptoUtil.decrypt("supervisor", sharePre.getString("UserCode", "")); } catch (Exception e) { e.printStackTrace(); }
                    SavePersonalInfoThread thread = new SavePersonalInfoThread(activity);
                    thread.userCode = userCode;
                    thread.name = activity.nameEdit.getText().toString();
                    thread.email = activity.emailEdit.getText().toString();
                    // The mapping is "男" to "1", "女" to "0" and "保密" to "9". Any other selected
                    // item leaves sex null.
                    if (activity.sexSpinner.getSelectedItem().toString().equals("男")) thread.sex = "1";
                    if (activity.sexSpinner.getSelectedItem().toString().equals("女")) thread.sex = "0";
                    if (activity.sexSpinner.getSelectedItem().toString().equals("保密")) thread.sex = "9";
                    thread.birthday = activity.birthdayEdit.getText().toString();
                    thread.phone = activity.phoneEdit.getText().toString();
                    thread.qq = activity.qqEdit.getText().toString();
                    thread.idCard = activity.personIdEdit.getText().toString();
                    thread.start();
                } else {
                    activity.emailEdit.requestFocus();
                    activity.showAlert("提示", "邮箱格式填写错误！");
                }
            } else {
                activity.birthdayEdit.requestFocus();
                activity.showAlert("提示", "日期格式填写错误！");
            }
        } else {
            activity.personIdEdit.requestFocus();
            activity.showAlert("提示", "身份证号输入错误！");
        }
    }
}
