package com.taldabex.ui;

import android.view.View;
import android.widget.Toast;

final class ExitClickListener implements View.OnClickListener {
	private Exit activity;

	ExitClickListener(Exit activity) {
		this.activity = activity;
	}

	/**
	 * Only shows a short hint toast. This click closes nothing.
	 */
	public final void onClick(View view) {
		Toast.makeText(activity.getApplicationContext(), "提示：点击窗口外部关闭窗口！",
				Toast.LENGTH_SHORT).show();
	}
}
