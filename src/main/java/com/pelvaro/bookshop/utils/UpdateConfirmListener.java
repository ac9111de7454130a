/*
 * Positive button of the update prompt: closes the prompt, then starts the download and its
 * progress dialog.
 */
package com.pelvaro.bookshop.utils;

import android.content.DialogInterface;

final class UpdateConfirmListener implements DialogInterface.OnClickListener {
	UpdateConfirmListener(UpdateChecker u) {
		super();
		updater = u;
	}

	private UpdateChecker updater;

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		updater.startDownload();
	}
}
