/*
 * Shows a short toast on Activity_Commit_Pay_Show telling the user that tapping outside the window
 * closes it.
 */
package com.taldabex.ui;

import android.view.View;
import android.widget.Toast;

final class PayShowHintListener implements View.OnClickListener {
    private Activity_Commit_Pay_Show activity;

    PayShowHintListener(Activity_Commit_Pay_Show activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Toast.makeText(this.activity.getApplicationContext(), "提示：点击窗口外部关闭窗口！", Toast.LENGTH_SHORT).show();
    }
}
