/*
 * Closes MainActivity when the dialog button this listener is attached to is pressed, whatever
 * button index arrives in which.
 */
package com.taldabex.ui;

import android.content.DialogInterface;

/**
 * 退出按钮单击事件
 */
final class ExitDialogClickListener implements DialogInterface.OnClickListener {
	private MainActivity activity;
	ExitDialogClickListener(MainActivity activityParam) {
		activity = activityParam;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		activity.finish();
	}
}
