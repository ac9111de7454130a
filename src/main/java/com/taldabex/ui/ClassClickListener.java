package com.taldabex.ui;

import android.content.Intent;
import android.view.View;

public final class ClassClickListener implements View.OnClickListener {
	private BaseActivity activity;

	ClassClickListener(BaseActivity activity) {

		this.activity = activity;
	}

	public final void onClick(View view) {
		Intent intent = new Intent();
		intent.setClass(activity.getApplicationContext(),
				CategoryActivity.class);
		// An existing CategoryActivity is reused and the activities above it close.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		activity.startActivity(intent);
	}
}
