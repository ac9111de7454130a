/*
 * Asks the server to send a message to phone, which must be set before start(). A reply of exactly
 * "0" posts message 5, while null or any other reply posts 4.
 */
package com.taldabex.ui;

import com.pelvaro.bookshop.utils.ShopApiClient;

/**
 * 发送验证码线程
 *
 */
final class RegisterSendCodeThread 
extends Thread 
{
	String phone;
	private RegisterActivity activity;

	RegisterSendCodeThread(RegisterActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public final void run()
	{
		ShopApiClient apiClient = new ShopApiClient();
		String identify = apiClient.sendUserMessage(this.phone);

		if (identify == null) 
		{
			this.activity.handler.sendEmptyMessage(4);
		} 
		else if (identify.equals("0")) 
		{
			this.activity.handler
					.sendEmptyMessage(5);

		} 
		else 
		{
			this.activity.handler
					.sendEmptyMessage(4);
		}
	}
}
