/*
 * Switches the referral screen from its entry button to the referrer input form by hiding the
 * button layout and showing the fill-in layout.
 */
package com.taldabex.ui;

import android.view.View;

public final class PromotionShowClickListener implements View.OnClickListener {
	private Activity_promotion activity;

	public PromotionShowClickListener(Activity_promotion activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		this.activity.fillButtonLayout.setVisibility(View.GONE);
		this.activity.fillPersonLayout.setVisibility(View.VISIBLE);
	}
}
