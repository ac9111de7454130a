/*
 * Closes the telephone-call activity it was built with when the bound view is tapped.
 */
package com.taldabex.ui;

import android.view.View;

public final class CloseClickListener implements View.OnClickListener {
	private Activity_manager_telephone_call activity;

	public CloseClickListener(Activity_manager_telephone_call act) {
		this.activity = act;
	}

	public final void onClick(View v) {
		this.activity.finish();
	}
}
