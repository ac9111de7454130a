/*
 * Starts the bank payment web screen for one unpaid order. The position given at construction
 * selects the row in the activity's orderList, whose ONumber is passed as the "PayNumber" extra;
 * CLEAR_TOP closes activities stacked above an existing instance.
 */
package com.taldabex.ui;

import android.content.Intent;
import android.view.View;

final class NopayOrderPayClickListener implements View.OnClickListener {
	private NopayOrderAdapter adapter;
	private int position;
    NopayOrderPayClickListener(NopayOrderAdapter nopayOrderAdapter, int position) {
    	this.adapter = nopayOrderAdapter;
    	this.position = position;
	}
    
	public final void onClick(View v) {
		Intent intent = new Intent();
    	intent.putExtra("PayNumber", adapter.activity.orderList.get(position).get("ONumber"));  
    	intent.setClass(adapter.activity.getApplicationContext(), Activity_Order_bankpay_web.class);  
	    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);  
		adapter.activity.startActivity(intent);
	}

}
