/*
 * Runs when deletion is confirmed: it takes the "ID" of the address at the row position held by
 * the owning DeleteAddressClickListener and hands it to RemoveAddressThread.
 */
package com.taldabex.ui;

import android.content.DialogInterface;

final class ConfirmDeleteClickListener 
implements DialogInterface.OnClickListener
{
	private DeleteAddressClickListener owner;
	
	ConfirmDeleteClickListener(DeleteAddressClickListener owner)
	{
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) 
	{
		RemoveAddressThread sct = new RemoveAddressThread(
				this.owner.adapter.activity);

		sct.targetCode = this.owner.adapter.activity.addresses.get(this.owner.position).get("ID");
		sct.start();
	}
}
