/*
 * Opens the member-pay screen from the order commit activity. It first stores the activity's
 * orderLoader on the application object, which must be a Data instance or the cast fails.
 */
package com.taldabex.ui;

import android.content.Intent;
import android.view.View;

import com.pelvaro.bookshop.utils.Data;

public final class MemberPayClickListener implements View.OnClickListener {
    private Activity_Order_Commit activity;

    public MemberPayClickListener(Activity_Order_Commit activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        ((Data) this.activity.getApplication()).setOrderCommitHandler(this.activity.orderLoader);
        Intent intent = new Intent();
        intent.setClass(this.activity.getApplicationContext(), Activity_Commit_Member_Pay.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // CLEAR_TOP finishes anything above an existing member-pay screen in the task.
        this.activity.startActivity(intent);
    }
}
