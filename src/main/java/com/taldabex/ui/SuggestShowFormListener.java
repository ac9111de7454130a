/*
 * Switches the suggestion screen into form mode by removing the list from layout and showing the
 * back and commit buttons and the email, phone, title and content fields.
 */
package com.taldabex.ui;

import android.view.View;

/**
 * Hides the list and shows the form.
 */
final class SuggestShowFormListener implements View.OnClickListener {
	private Activity_suggest activity;

	SuggestShowFormListener(Activity_suggest activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		// GONE, not INVISIBLE, so the form can take the list's space on screen.
		this.activity.suggestListView.setVisibility(View.GONE);
		this.activity.backButton.setVisibility(View.VISIBLE);
		this.activity.commitButton.setVisibility(View.VISIBLE);
		this.activity.emailEdit.setVisibility(View.VISIBLE);
		this.activity.telEdit.setVisibility(View.VISIBLE);
		this.activity.titleEdit.setVisibility(View.VISIBLE);
		this.activity.contentEdit.setVisibility(View.VISIBLE);
	}
}
