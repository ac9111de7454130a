/*
 * Second step of registration: it asks the server how many users have this name. Only when the
 * answer is exactly "0" does it start RegisterAccountThread with the same fields.
 */
package com.taldabex.ui;

import com.pelvaro.bookshop.utils.ShopApiClient;

final class CheckUsernameThread 
extends Thread 
{
	// 检查用户名是否可注册的线程类
	String userName;
	String password;
	String secret;

	private RegisterActivity activity;

	CheckUsernameThread(RegisterActivity activity) 
	{
		this.activity = activity;
	}

	@Override
	public final void run()
	{
		ShopApiClient apiClient = new ShopApiClient();
		
		String count = apiClient.getUserCount(this.userName);
		// A null count means no reply and posts 3. Any string other than "0" counts as taken and
		// posts 0.
		if (count == null)
		{
			this.activity.handler.sendEmptyMessage(3);
		}
		else if (count.equals("0"))
		{
			// 该用户名可以注册
			RegisterAccountThread rat2 = new RegisterAccountThread(
					this.activity);
			rat2.phone = this.activity.phoneEdit.getText().toString();
			rat2.userName = this.userName;
			rat2.password = this.password;
			rat2.secret = this.secret;
			rat2.start();
		} 
		else
		{
			// 该用户名已经被注册，不能再次注册
			this.activity.handler
					.sendEmptyMessage(0);
		}
	}
}
