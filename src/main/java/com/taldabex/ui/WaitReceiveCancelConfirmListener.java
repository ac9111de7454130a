/*
 * On 是, shows the order screen's loading indicator and starts a CancelWaitReceiveOrderThread for
 * the order at the remembered row.
 */
package com.taldabex.ui;

import android.content.DialogInterface;

final class WaitReceiveCancelConfirmListener implements DialogInterface.OnClickListener {
	private WaitReceiveCancelClickListener cancelClickListener;
	WaitReceiveCancelConfirmListener(WaitReceiveCancelClickListener cancelClickListener) {
		this.cancelClickListener = cancelClickListener;
	}

	public final void onClick(DialogInterface dialog, int which) {
		cancelClickListener.adapter.orderActivity.showLoading();
		
		CancelWaitReceiveOrderThread checkThread = new CancelWaitReceiveOrderThread(cancelClickListener.adapter.orderActivity);
		// The order number is read when 是 is tapped, from the current orderList at the stored
		// position, and is set before start() so the thread sees it.
		checkThread.orderNumber = cancelClickListener.adapter.orderActivity.orderList.get(cancelClickListener.position).get("ONumber");
		checkThread.start();
	}
}
