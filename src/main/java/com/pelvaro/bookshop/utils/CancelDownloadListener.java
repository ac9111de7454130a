package com.pelvaro.bookshop.utils;

import android.content.DialogInterface;

final class ConfirmClickListener implements DialogInterface.OnClickListener{
	private UpdateChecker upch;
	
	ConfirmClickListener(UpdateChecker upch){
		this.upch = upch;
	}
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		upch.cancelled = true;
	}
}
