/*
 * Closes the dialog whose button was clicked; the UpdateChecker constructor argument is not kept.
 */
package com.pelvaro.bookshop.utils;

import android.content.DialogInterface;

final class DismissClickListener implements DialogInterface.OnClickListener{
	DismissClickListener(UpdateChecker upch){
	}
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
