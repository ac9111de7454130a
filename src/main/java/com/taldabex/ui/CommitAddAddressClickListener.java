/*
 * Opens the add-address form from the commit-address screen, passing strAddressStatus "1".
 */
package com.taldabex.ui;

import android.content.Intent;
import android.view.View;

public final class CommitAddAddressClickListener implements View.OnClickListener {
    private Activity_Commit_Address_Show activity;

    public CommitAddAddressClickListener(Activity_Commit_Address_Show activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent();
        intent.putExtra("strAddressStatus", "1");
        intent.setClass(this.activity.getApplicationContext(), Activity_InsertPersonalAddress.class);
        // NO_HISTORY keeps the form out of the back stack, so it is gone once the user leaves it.
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        this.activity.startActivity(intent);
    }
}
