/*
 * Starts the address-entry screen for a new address with the extra strAddressStatus set to "0".
 * FLAG_ACTIVITY_NO_HISTORY keeps that screen off the back stack once the user leaves it.
 */
package com.taldabex.ui;

import android.content.Intent;
import android.view.View;

/**
 * 个人中心-个人地址-新增地址
 */
public final class AddAddressClickListener implements View.OnClickListener {
    private Activity_PersonalAddress activity;

    public AddAddressClickListener(Activity_PersonalAddress activity) {
        this.activity = activity;
    }

    public final void onClick(View v) {
        Intent intent = new Intent();
        intent.putExtra("strAddressStatus", "0");
        intent.setClass(activity.getApplicationContext(), Activity_InsertPersonalAddress.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        activity.startActivity(intent);
    }
}
