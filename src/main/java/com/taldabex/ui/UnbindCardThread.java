/*
 * Asks the server to unbind the membership card, using userCode plus the member id and card number
 * from the form. It posts message 9 with the reply, or "false" when no reply came back, mirroring
 * BindCardThread's message 8. No SMS code is checked before this request.
 */
package com.taldabex.ui;

import com.pelvaro.bookshop.utils.ShopApiClient;

/**
 * 解除绑定会员卡
 */
final class UnbindCardThread extends Thread {
    private Activity_PersonalInfo activity;

    String userCode;

    UnbindCardThread(Activity_PersonalInfo parent) {
        this.activity = parent;
    }

    @Override
    public final void run() {
        ShopApiClient apiClient = new ShopApiClient();
        String value = apiClient.dissociateMember(userCode, activity.memberIdEdit.getText().toString(), activity.cardNumberEdit.getText().toString());
        if (value == null) {
            activity.handler.obtainMessage(9, "false").sendToTarget();
        } else {
            activity.handler.obtainMessage(9, value).sendToTarget();
        }
    }
}
