/*
 * Click handler that compares the new password with its re-entry. On a match it starts
 * CheckPasswordThread with the user code from personIdText and passwordEdit's text passed through
 * PasswordEncoder.encode; a mismatch shows a toast and starts nothing.
 */
package com.taldabex.ui;

import android.view.View;

import com.pelvaro.bookshop.utils.PasswordEncoder;

public final class PasswordChangeClickListener implements View.OnClickListener {
    private Activity_PersonalSafe activity;

    public PasswordChangeClickListener(Activity_PersonalSafe activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if ((this.activity.newPasswordEdit.getText().toString())
                .equals((this.activity.rePasswordEdit.getText().toString()))) {
        	CheckPasswordThread t = new CheckPasswordThread(activity);
        	t.userCode = activity.personIdText.getText().toString();
        	t.password = PasswordEncoder.encode((this.activity.passwordEdit.getText().toString()));
        	t.start();
        } else
        	activity.showToast("两次密码输入不一致，请核对！");
    }
}
