/*
 * After the user confirms, shows the loading indicator and starts a CancelOrderThread for the
 * chosen row's order number.
 */
package com.taldabex.ui;

import android.content.DialogInterface;

final class OrderCancelConfirmListener implements android.content.DialogInterface.OnClickListener {

	private OrderCancelClickListener cancelClick;
	OrderCancelConfirmListener(OrderCancelClickListener cancelClick){
		this.cancelClick=cancelClick;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		cancelClick.adapter.activity.showLoading();
		CancelOrderThread checkThread=new CancelOrderThread(cancelClick.adapter.activity);
		// The position indexes cartList at click time, not at bind time.
		checkThread.orderNumber=cancelClick.adapter.activity.cartList.get(cancelClick.position).get("ONumber");
		checkThread.start();
	}


}
