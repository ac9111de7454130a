package com.taldabex.ui;

import android.content.Intent;
import android.view.View;

public final class GiftClickListener implements View.OnClickListener {
    private Activity_Personal_Account activity;

	public GiftClickListener(Activity_Personal_Account activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(activity.getApplicationContext(), Activity_personal_gift.class);
        // Opens the gift screen with CLEAR_TOP, as the recharge and order buttons do.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
    }
}
