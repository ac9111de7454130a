/*
 * Raises the quantity field on the detail screen by one, with no upper bound here; the stock check
 * happens later, when BuyClickListener compares the value with defaultQty.
 */
package com.taldabex.ui;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * +单击事件
 */
public final class IncrementClickListener implements OnClickListener {
	private GoodDetailActivity activity;

	public IncrementClickListener(GoodDetailActivity activityParam) {
		activity = activityParam;
	}

	@Override
	public final void onClick(View v) {
		int quantity = Integer.parseInt(activity.cartEditQtyView.getText()
				.toString());
		quantity++;
		activity.cartEditQtyView.setText("" + quantity);
	}
}
