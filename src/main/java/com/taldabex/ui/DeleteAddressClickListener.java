/*
 * Asks for confirmation before an address is deleted: only "是" acts, through
 * ConfirmDeleteClickListener, while "否" just closes the dialog.
 */
package com.taldabex.ui;

import android.app.AlertDialog;
import android.view.View;

final class DeleteAddressClickListener implements View.OnClickListener {
	AddressListAdapter adapter;

	/**
	 * Row index captured when the row was bound; it is read again when the deletion is confirmed.
	 */
	int position;

	DeleteAddressClickListener(AddressListAdapter adapter, int position)
	{
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public final void onClick(View v) 
	{
		new AlertDialog.Builder(this.adapter.activity)
				.setTitle("确认")
				.setMessage("确定删除该地址？")
				.setPositiveButton(
						"是",
						new ConfirmDeleteClickListener(this))
				.setNegativeButton("否", null).show();
	}
}
