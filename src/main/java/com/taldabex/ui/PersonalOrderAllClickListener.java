/*
 * Opens the all-orders screen from the personal page when its entry is tapped.
 */
package com.taldabex.ui;

import android.content.Intent;
import android.view.View;

public final class PersonalOrderAllClickListener implements View.OnClickListener {

	private Activity_Personal personalActivity;
	public PersonalOrderAllClickListener(Activity_Personal activity_Personal) {
        
		personalActivity = activity_Personal;
	}

	public final void onClick(View v) {
		Intent itent = new Intent();  
		itent.setClass(personalActivity.getApplicationContext(), Activity_Order_All.class);  
		// If an all-orders screen is already in the task, CLEAR_TOP finishes every screen above it
		// rather than adding a second copy.
		itent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);  
		personalActivity.startActivity(itent);  
	}

}
