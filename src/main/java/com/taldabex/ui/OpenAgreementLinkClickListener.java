/*
 * Behaves the same as OpenAgreementClickListener: it starts Activity_Member_register_xy with
 * CLEAR_TOP, so repeated taps do not stack agreement screens.
 */
package com.taldabex.ui;

import android.content.Intent;
import android.view.View;

final class OpenAgreementLinkClickListener 
implements View.OnClickListener 
{
	private RegisterActivity activity;
	
	OpenAgreementLinkClickListener(RegisterActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(View v)
	{
		Intent intent = new Intent();
	    intent.setClass(this.activity.getApplicationContext(), Activity_Member_register_xy.class);
	    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	    activity.startActivity(intent);
	}
}
