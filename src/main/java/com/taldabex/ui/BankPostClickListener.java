/*
 * Opens the bank/post remittance page from the commit-pay screen. With CLEAR_TOP, if an
 * Activity_bank_post is already in the task, the activities above it are closed and that instance
 * is reused.
 */
package com.taldabex.ui;

import android.content.Intent;
import android.view.View;

final class BankPostClickListener implements View.OnClickListener {
    private Activity_Commit_Pay activity;

    BankPostClickListener(Activity_Commit_Pay activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent();
        intent.setClass(this.activity.getApplicationContext(), Activity_bank_post.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        this.activity.startActivity(intent);
    }
}
