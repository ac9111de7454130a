/*
 * Opens the pay-password recovery screen from the order confirmation screen.
 */
package com.taldabex.ui;

import android.content.Intent;
import android.view.View;

/**
 * 支付密码找回监听器
 * 
 * 
 */
public final class FindPayPasswordClickListener implements
		View.OnClickListener {
	private activity_commit_check activity;

	/**
	 * 构造函数
	 * 
	 * @param activity
	 *            订单确认界面对象
	 */
	public FindPayPasswordClickListener(activity_commit_check activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent();

		// 跳转至支付密码找回界面
		intent.setClass(this.activity.getApplicationContext(),
				Activity_find_paypwd.class);
		// CLEAR_TOP reuses a recovery screen already in the task and finishes the screens above
		// it, instead of stacking a second copy.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		
		this.activity.startActivity(intent);
	}

}
