/*
 * Lowers the quantity field on the detail screen by one and never goes below 1.
 */
package com.taldabex.ui;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * -单击事件
 */
public final class DecrementClickListener implements OnClickListener {
	private GoodDetailActivity activity;

	public DecrementClickListener(GoodDetailActivity activityParam) {
		activity = activityParam;
	}

	@Override
	public final void onClick(View v) {
		int quantity = Integer.parseInt(activity.cartEditQtyView.getText()
				.toString());
		// A value of 1 or less is left unchanged, so 1 stays 1; non-numeric text throws on parse.
		if (quantity > 1) {
			quantity--;
			activity.cartEditQtyView.setText("" + quantity);
		}
	}
}
