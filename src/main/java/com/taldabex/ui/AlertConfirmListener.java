/*
 * Dialog button listener that only dismisses its dialog. The activity argument is not stored.
 */
package com.taldabex.ui;

import android.content.DialogInterface;

final class AlertConfirmListener implements DialogInterface.OnClickListener {
	AlertConfirmListener(BaseActivity activity) {
	}

	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
