/*
 * Opens the order detail screen for one row of the awaiting-receipt order list and passes along
 * that row's order number.
 */
package com.taldabex.ui;

import android.content.Intent;
import android.view.View;

final class OrderAdapterDetailClickListener implements View.OnClickListener {

	private WaitReceiveOrderListAdapter adapter;
	private int position;
	OrderAdapterDetailClickListener(WaitReceiveOrderListAdapter adapter, int position) {
    	this.adapter = adapter;
    	this.position = position;
	}
	public final void onClick(View v) {

			Intent intent = new Intent();  
			// The row map key is "ONumber" but the extra is named "Onumber". The position was
			// fixed at construction, so orderList must not shift under it.
			intent.putExtra("Onumber", adapter.orderActivity.orderList.get(position).get("ONumber"));
	    	intent.setClass(adapter.orderActivity, Activity_Order_DetailInfo.class);  
	    	intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);  
			adapter.orderActivity.startActivity(intent);
	}
}
