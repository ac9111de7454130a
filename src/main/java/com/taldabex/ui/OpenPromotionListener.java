/*
 * Opens the promotions screen from the More page without any login check, using CLEAR_TOP so that
 * activities above an existing instance are closed.
 */
package com.taldabex.ui;

import android.content.Intent;
import android.view.View;

public final class OpenPromotionListener implements View.OnClickListener {
	
	private MoreActivity activity;

	public OpenPromotionListener(MoreActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(activity.getApplicationContext(),
				Activity_promotion.class); // 跳转到促销信息界面
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		activity.startActivity(intent);
	}
}
