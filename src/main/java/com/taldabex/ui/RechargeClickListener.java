/*
 * Account-screen click handler that opens Activity_personal_recharge with CLEAR_TOP, so an
 * existing instance in the task has the activities above it finished instead of gaining another
 * copy.
 */
package com.taldabex.ui;

import android.content.Intent;
import android.view.View;

public final class RechargeClickListener implements View.OnClickListener {
    private Activity_Personal_Account activity;

    public RechargeClickListener(Activity_Personal_Account activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(activity.getApplicationContext(), Activity_personal_recharge.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
    }
}
