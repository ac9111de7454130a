/*
 * Opens the bank payment web screen for one row of cartList and passes the row's order number
 * under PayNumber.
 */
package com.taldabex.ui;

import android.content.Intent;
import android.view.View;

final class OrderPayClickListener implements View.OnClickListener {
	private OrderListAdapter adapter;
	private int position;
	
	OrderPayClickListener(OrderListAdapter adapter,int position){
		this.adapter=adapter;
		this.position=position;
	}
	@Override
	public void onClick(View view) {
		Intent intent=new Intent();
		intent.putExtra("PayNumber", adapter.activity.cartList.get(position).get("ONumber"));
		// The intent names the application context, but the activity starts it, so no new-task
		// flag is needed. CLEAR_TOP closes any screens above an existing payment screen.
		intent.setClass(adapter.activity.getApplicationContext(),Activity_Order_bankpay_web.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		adapter.activity.startActivity(intent);
	}

}
