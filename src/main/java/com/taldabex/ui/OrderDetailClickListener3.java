package com.taldabex.ui;

import android.content.Intent;
import android.view.View;

/**
 * Opens the detail page for the order at the given row.
 */
final class OrderDetailClickListener3 implements View.OnClickListener {

	private NopayOrderAdapter orderActivity;
	private int position;
    OrderDetailClickListener3(NopayOrderAdapter nopayOrderAdapter, int position) {
    	this.orderActivity = nopayOrderAdapter;
    	this.position = position;
	}
    
	public final void onClick(View v) {
			Intent itent = new Intent();
			// The key "Onumber" (lower-case n) must match what the detail activity reads.
			itent.putExtra("Onumber", orderActivity.activity.orderList.get(position).get("ONumber"));
	    	itent.setClass(orderActivity.activity, Activity_Order_DetailInfo.class);  
	    	itent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);  
			orderActivity.activity.startActivity(itent);
	}

}
