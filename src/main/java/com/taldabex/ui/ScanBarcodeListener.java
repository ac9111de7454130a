/*
 * Starts the barcode capture screen with ScanType "1" and the scan title as extras. CLEAR_TOP is
 * set, so activities above an existing capture instance are closed.
 */
package com.taldabex.ui;

import android.content.Intent;
import android.view.View;

import com.zxing.activity.CaptureActivity;

public final class ScanBarcodeListener implements View.OnClickListener {
	
	private MainActivity activity;

	protected ScanBarcodeListener(MainActivity mainActivity) {
		activity = mainActivity;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent();
		intent.putExtra("ScanType", "1");
		intent.putExtra("ScanTitle", "扫描图书条码");
		intent.setClass(activity.getApplicationContext(),
				CaptureActivity.class); // 扫描条形码
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		activity.startActivity(intent);
	}
}
