/*
 * Order-center click handler that opens Activity_Order_Wait_Receive from the application context.
 */
package com.taldabex.ui;

import android.content.Intent;
import android.view.View;

public final class WaitReceiveClickListener implements View.OnClickListener {
    private Activity_Personal_Order_Center activity;

    public WaitReceiveClickListener(Activity_Personal_Order_Center activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(activity.getApplicationContext(), Activity_Order_Wait_Receive.class);
        // CLEAR_TOP finishes activities above an existing Activity_Order_Wait_Receive in the task
        // rather than stacking a second copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        this.activity.startActivity(intent);
    }
}
