/*
 * Click listener that closes the GoodDetailActivity it was given.
 */
package com.taldabex.ui;

import android.view.View;

final class FinishClickListener implements View.OnClickListener {
	private GoodDetailActivity activity;

	FinishClickListener(GoodDetailActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		activity.finish();
	}
}
