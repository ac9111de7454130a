/*
 * Asks for confirmation before cancelling a wait-to-receive order; 是 hands this listener's adapter
 * and position to WaitReceiveCancelConfirmListener, and 否 only closes the dialog.
 */
package com.taldabex.ui;

import android.app.AlertDialog;
import android.view.View;

final class WaitReceiveCancelClickListener implements View.OnClickListener{
	WaitReceiveOrderListAdapter adapter;
	int position;
	WaitReceiveCancelClickListener(WaitReceiveOrderListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}
	public final void onClick(View v) {
        new AlertDialog.Builder(adapter.orderActivity)  
        .setTitle("确认")  
        .setMessage("确定取消该笔订单？")  
        .setPositiveButton("是", new WaitReceiveCancelConfirmListener(this))
        .setNegativeButton("否", null)  
        .show(); 
		
	}

}
