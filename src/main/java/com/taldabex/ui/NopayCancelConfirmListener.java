/*
 * Runs once the user confirms a cancel: it shows the loading indicator, then starts a
 * CancelNopayOrderThread for the confirmed row's order number.
 */
package com.taldabex.ui;

import android.content.DialogInterface;

final class NopayCancelConfirmListener implements android.content.DialogInterface.OnClickListener {

	private NopayCancelClickListener cancelClick;
	NopayCancelConfirmListener(NopayCancelClickListener cancelClick){
		this.cancelClick=cancelClick;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		cancelClick.adapter.activity.showLoading();
		CancelNopayOrderThread checkThread=new CancelNopayOrderThread(cancelClick.adapter.activity);
		// The stored position indexes orderList as it is at click time, and the order number is
		// read under the key ONumber.
		checkThread.orderNumber=cancelClick.adapter.activity.orderList.get(cancelClick.position).get("ONumber");
		checkThread.start();
		}


}
