/*
 * Returns to MainActivity on click; CLEAR_TOP means that if MainActivity is already in the task,
 * the activities above it are finished rather than a new copy being stacked.
 */
package com.taldabex.ui;

import android.content.Intent;
import android.view.View;

public final class BackToMainListener implements View.OnClickListener {
    private BaseActivity activity;

    public BackToMainListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(this.activity.getApplicationContext(), MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        this.activity.startActivity(intent);
    }
}
