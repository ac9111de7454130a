/*
 * Cancels a quantity edit on the detail screen by hiding the quantity panel and setting the field
 * back to 1, the same reset BuyClickListener performs.
 */
package com.taldabex.ui;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * 清空数量单击事件
 */
public final class ResetQuantityClickListener implements OnClickListener {
	private GoodDetailActivity activity;

	public ResetQuantityClickListener(GoodDetailActivity activityParam) {
		activity = activityParam;
	}

	@Override
	public final void onClick(View v) {
		activity.qtyChangeLayout.setVisibility(View.GONE);
		activity.cartEditQtyView.setText("1");
	}
}
