package com.taldabex.ui;

import android.content.Intent;
import android.view.View;

/**
 * Looks up the scanned or typed item number; an empty field shows the scan hint.
 */
final class BarCodeSearchClickListener implements View.OnClickListener {
	private BarCodeTestActivity activity;

	BarCodeSearchClickListener(BarCodeTestActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		String code = activity.isbnEdit.getText().toString();
		if (code.length() == 0) {
			activity.showScanHint();
			return;
		}
		Intent intent = new Intent();
		intent.putExtra("testIntent", code);
		intent.setClass(activity, QueryActivityBcode.class);
		activity.startActivity(intent);
	}
}
