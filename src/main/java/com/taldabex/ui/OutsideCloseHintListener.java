/*
 * Shows a short toast on Activity_Commit_Bill_Show telling the user that tapping outside the
 * window closes it, using the application context.
 */
package com.taldabex.ui;

import android.view.View;
import android.widget.Toast;

final class OutsideCloseHintListener implements View.OnClickListener {
    private Activity_Commit_Bill_Show activity;

    OutsideCloseHintListener(Activity_Commit_Bill_Show activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Toast.makeText(this.activity.getApplicationContext(), "提示：点击窗口外部关闭窗口！", Toast.LENGTH_SHORT).show();
    }
}
