/*
 * Order-center click handler that opens Activity_Order_All, built from the application context and
 * started from the activity.
 */
package com.taldabex.ui;

import android.content.Intent;
import android.view.View;

public final class AllOrdersClickListener implements View.OnClickListener {
    private Activity_Personal_Order_Center activity;

    public AllOrdersClickListener(Activity_Personal_Order_Center activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(activity.getApplicationContext(), Activity_Order_All.class);
        // CLEAR_TOP finishes any activities above an existing Activity_Order_All in the task
        // instead of stacking another copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        this.activity.startActivity(intent);
    }
}
