/*
 * Click listener for Activity_Commit_Transport_Show that only shows a short toast telling the user
 * to tap outside the window to close it.
 */
package com.taldabex.ui;

import android.view.View;
import android.widget.Toast;

final class OutsideTouchHintListener implements View.OnClickListener {
	OutsideTouchHintListener(Activity_Commit_Transport_Show activity) {
			this.activity = activity;
	}

	private Activity_Commit_Transport_Show activity;

	@Override
	public final void onClick(View view) {
		Toast.makeText(this.activity.getApplicationContext(),
				"提示：点击窗口外部关闭窗口！", Toast.LENGTH_SHORT).show();
	}
}
