/*
 * Asks for confirmation before placing an order. Only Yes continues, through an
 * OrderConfirmDialogListener that reads the activity from this listener's activity field.
 */
package com.taldabex.ui;

import android.app.AlertDialog;
import android.view.View;

public final class OrderSubmitClickListener implements
		View.OnClickListener {
	Activity_Order_Commit activity;

	public OrderSubmitClickListener(Activity_Order_Commit activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		new AlertDialog.Builder(
				this.activity).setTitle("确认")
				.setMessage("是否确认提交订单？")
				.setPositiveButton("是", new OrderConfirmDialogListener(this))
				.setNegativeButton("否", null).show();
	}

}
