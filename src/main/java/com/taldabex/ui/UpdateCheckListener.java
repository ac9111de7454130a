/*
 * Shows MoreActivity's loading indicator, calls UpdateChecker.checkUpdate synchronously inside the
 * click, then dismisses the indicator; if the check throws, the dismiss is skipped and the
 * exception is only printed.
 */
package com.taldabex.ui;

import android.view.View;

import com.pelvaro.bookshop.utils.UpdateChecker;

public final class UpdateCheckListener implements View.OnClickListener {
	
	private MoreActivity activity;

	public UpdateCheckListener(MoreActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		try {
			activity.showLoading();
			new UpdateChecker(activity).checkUpdate();
			activity.dismissLoading();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
