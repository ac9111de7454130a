package com.taldabex.ui;

import android.content.Intent;
import android.view.View;

import com.zxing.activity.CaptureActivity;

/**
 * Opens the scanner for a result; onActivityResult reads its "result" extra.
 */
final class CaptureClickListener implements View.OnClickListener {
	private BarCodeTestActivity activity;

	CaptureClickListener(BarCodeTestActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(activity, CaptureActivity.class);
		intent.putExtra("ScanTitle", "扫描货号");
		activity.startActivityForResult(intent, 0);
	}
}
