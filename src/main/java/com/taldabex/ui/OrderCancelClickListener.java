/*
 * Asks the user to confirm cancelling one row of the all-orders list. Yes passes this listener,
 * with its adapter and position, to OrderCancelConfirmListener; no only closes the dialog.
 */
package com.taldabex.ui;

import android.app.AlertDialog;
import android.view.View;

final class OrderCancelClickListener implements View.OnClickListener {
	OrderListAdapter adapter;
	int position;
	OrderCancelClickListener(OrderListAdapter adapter,int position){
		this.adapter=adapter;
		this.position=position;
	}
	@Override
	public void onClick(View v) {
		new AlertDialog.Builder(adapter.activity).setTitle("确认")
		.setMessage("确定取消该笔订单？")
		.setPositiveButton("是", new OrderCancelConfirmListener(this))
		.setNegativeButton("否",null)
		.show();
	}
}
