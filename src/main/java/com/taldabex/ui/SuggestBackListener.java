/*
 * Click listener that closes the suggestion screen by finishing its activity, touching no other
 * state.
 */
package com.taldabex.ui;

import android.view.View;

final class SuggestBackListener implements View.OnClickListener {
	private Activity_suggest activity;

	SuggestBackListener(Activity_suggest activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		this.activity.finish();
	}
}
