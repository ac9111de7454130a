/*
 * Opens the order detail screen for one row of cartList and passes along the row's order number.
 */
package com.taldabex.ui;

import android.content.Intent;
import android.view.View;

final class OrderDetailClickListener implements View.OnClickListener {
	private OrderListAdapter adapter;
	private int position;
	
	OrderDetailClickListener(OrderListAdapter adapter,int position){
		this.adapter=adapter;
		this.position=position;
	}
	@Override
	public void onClick(View view) {
		Intent intent=new Intent();
		// The extra key is Onumber with a lower-case n, unlike the map key ONumber.
		intent.putExtra("Onumber", adapter.activity.cartList.get(position).get("ONumber"));
		intent.setClass(adapter.activity, Activity_Order_DetailInfo.class);
		// With CLEAR_TOP, if a detail screen already sits in the task, the screens above it are
		// closed.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		adapter.activity.startActivity(intent);
	}

}
