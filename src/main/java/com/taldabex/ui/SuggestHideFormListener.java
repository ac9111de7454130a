/*
 * Puts the suggestion screen back into list mode by setting the same seven views
 * SuggestShowFormListener sets, each to the opposite visibility.
 */
package com.taldabex.ui;

import android.view.View;

/**
 * Hides the form and shows the list again.
 */
final class SuggestHideFormListener implements View.OnClickListener {
	private Activity_suggest activity;

	SuggestHideFormListener(Activity_suggest activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		// GONE rather than INVISIBLE, so the hidden form frees its space for the list.
		this.activity.suggestListView.setVisibility(View.VISIBLE);
		this.activity.backButton.setVisibility(View.GONE);
		this.activity.commitButton.setVisibility(View.GONE);
		this.activity.emailEdit.setVisibility(View.GONE);
		this.activity.telEdit.setVisibility(View.GONE);
		this.activity.titleEdit.setVisibility(View.GONE);
		this.activity.contentEdit.setVisibility(View.GONE);
	}
}
