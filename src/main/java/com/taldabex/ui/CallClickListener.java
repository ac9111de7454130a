/*
 * Calls the contact at a fixed list position when its row button is tapped, looking the number up
 * in the activity's contacts list at click time rather than at bind time.
 */
package com.taldabex.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class CallClickListener implements View.OnClickListener
{
	private int position;

	private TelephoneAdapter adapter;

	CallClickListener(TelephoneAdapter tAdapter, int pos)
	{
		this.adapter = tAdapter;
		this.position = pos;
	}

	public final void onClick(View v)
	{
		Uri uri = Uri.parse("tel:" + this.adapter.activity.contacts.get(this.position).get("telephone"));
		Intent call = new Intent();
		call.setAction("android.intent.action.CALL");
		call.setData(uri);
		this.adapter.activity.startActivity(call);
	}
}
