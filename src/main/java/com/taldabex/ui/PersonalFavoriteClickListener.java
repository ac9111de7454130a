/*
 * Opens the favorites screen from the personal page when its entry is tapped.
 */
package com.taldabex.ui;

import android.content.Intent;
import android.view.View;

public final class PersonalFavoriteClickListener implements View.OnClickListener {

	private Activity_Personal personalActivity;

	public PersonalFavoriteClickListener(Activity_Personal activity_Personal) {

		personalActivity = activity_Personal;
	}

	public final void onClick(View v) {
		Intent itent = new Intent();
		itent.setClass(personalActivity.getApplicationContext(),
				Activity_favorite.class);
		// If a favorites screen is already in the task, CLEAR_TOP finishes the screens above it
		// instead of stacking another.
		itent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		personalActivity.startActivity(itent);
	}

}
