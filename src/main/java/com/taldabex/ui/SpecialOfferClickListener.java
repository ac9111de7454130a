package com.taldabex.ui;

import android.content.Intent;
import android.view.View;

public final class SpecialOfferClickListener implements View.OnClickListener {
	private MainActivity activity;

	protected SpecialOfferClickListener(MainActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		Intent intent = new Intent();
		// Passes the page address and title. CLEAR_TOP closes the activities
		// above an existing instance.
		intent.putExtra("testIntent", "http://m.shop.example/tejiaqu.aspx");
		intent.putExtra("strtitle", "特价专区");
		intent.setClass(activity, Activity_Signlink.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		activity.startActivity(intent);
	}
}
