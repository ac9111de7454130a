/*
 * Opens the address screen from the personal page when its entry is tapped.
 */
package com.taldabex.ui;

import android.content.Intent;
import android.view.View;

public final class PersonalAddressClickListener implements View.OnClickListener {

	private Activity_Personal personalActivity;
	public PersonalAddressClickListener(Activity_Personal activity_Personal) {
        
		personalActivity = activity_Personal;
	}

	public final void onClick(View v) {
		Intent itent = new Intent();  
		itent.setClass(personalActivity.getApplicationContext(), Activity_PersonalAddress.class);  
		// With NO_HISTORY, the address screen is not kept in the back stack once the user leaves
		// it.
		itent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);  
		personalActivity.startActivity(itent);
	}

}
