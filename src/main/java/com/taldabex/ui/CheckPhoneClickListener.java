/*
 * Copies the phone number typed by the user into a CheckPhoneRegisteredThread and starts it, so
 * the registration check runs off the UI thread.
 */
package com.taldabex.ui;

import android.view.View;

/**
 * 验证手机号点击监听器
 *
 */
final class CheckPhoneClickListener 
implements View.OnClickListener
{
	private RegisterActivity activity;
	
	CheckPhoneClickListener(RegisterActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(View v)
	{
		CheckPhoneRegisteredThread cprt = new CheckPhoneRegisteredThread(this.activity);
		//获取手机号，检查该手机号是否已被注册
		cprt.phone = this.activity.phoneEdit.getText().toString();
		cprt.start();
	}
}
