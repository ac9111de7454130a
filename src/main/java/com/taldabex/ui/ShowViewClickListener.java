/*
 * Shows the quantity panel on the detail screen; ResetQuantityClickListener and BuyClickListener
 * hide it again.
 */
package com.taldabex.ui;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * 显示数量修改区单击事件
 */
public final class ShowViewClickListener implements OnClickListener {
	private GoodDetailActivity activity;

	public ShowViewClickListener(GoodDetailActivity activityParam) {
		activity = activityParam;
	}

	@Override
	public final void onClick(View v) {
		activity.qtyChangeLayout.setVisibility(View.VISIBLE);
	}
}
