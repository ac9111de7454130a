/*
 * Runs update steps on its thread by message code: 1 copies the stored progress to the bar, 2
 * installs, 8 shows a no-update toast, and 9 shows the prompt. Other codes are ignored.
 */
package com.pelvaro.bookshop.utils;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.yuetaowang.R;

final class UpdateHandler extends Handler {
	private UpdateChecker updater;

	UpdateHandler(UpdateChecker u) {
		super();
		updater = u;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			updater.progressBar.setProgress(updater.progress);
			break;
		case 2:
			updater.installApk();
			break;
		case 8:
			Toast.makeText(updater.context, R.string.soft_update_no, Toast.LENGTH_LONG).show();
			break;
		case 9:
			updater.showUpdateDialog();
			break;
		}
	}
}
