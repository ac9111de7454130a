/*
 * Dismisses the download dialog and sets the cancelled flag on the UpdateChecker this listener was
 * built with.
 */
package com.pelvaro.bookshop.utils;

import android.content.DialogInterface;

final class CancelDownloadListener implements DialogInterface.OnClickListener{
	private UpdateChecker upch;
	
	CancelDownloadListener(UpdateChecker upch){
		this.upch = upch;
	}
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		upch.cancelled = true;
	}
}
