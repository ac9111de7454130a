/*
 * Opens the detail screen for one unpaid order when its row is clicked. The position fixed at
 * construction picks the order from the activity's orderList, and its ONumber goes to
 * Activity_Order_DetailInfo as the "Onumber" extra.
 */
package com.taldabex.ui;

import android.content.Intent;
import android.view.View;

final class NopayOrderDetailClickListener implements View.OnClickListener {

	private NopayOrderAdapter adapter;
	private int position;
    NopayOrderDetailClickListener(NopayOrderAdapter nopayOrderAdapter, int position) {
    	this.adapter = nopayOrderAdapter;
    	this.position = position;
	}
    
	public final void onClick(View v) {
			Intent intent = new Intent();
			intent.putExtra("Onumber", adapter.activity.orderList.get(position).get("ONumber"));
	    	intent.setClass(adapter.activity, Activity_Order_DetailInfo.class);  
	    	intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);  
			adapter.activity.startActivity(intent);
	}

}
