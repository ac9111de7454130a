/*
 * Checks whether a phone number is already registered, and starts RegisterSendCodeThread to send a
 * verification code only when the count is not positive. Every other outcome is posted to the
 * activity's handler.
 */
package com.taldabex.ui;

import com.pelvaro.bookshop.utils.ShopApiClient;

final class CheckPhoneRegisteredThread 
extends Thread 
{
	String phone;

	private RegisterActivity activity;
	
	CheckPhoneRegisteredThread(RegisterActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void run()
	{
		ShopApiClient apiClient = new ShopApiClient();
		String count = apiClient.getTelRegisterCount(this.phone);			
	
		if (count == null) 
		{
			this.activity.handler.sendEmptyMessage(4);			
		}
		else
		{
			// A positive count, for example "2", posts 7; a count of "0" goes on to send the code.
			int registered = Integer.parseInt(count);
			
			if (registered > 0)
			{			
				this.activity.handler.sendEmptyMessage(7);				
			}
			else 
			{
				RegisterSendCodeThread svct = new RegisterSendCodeThread(this.activity);
				svct.phone = this.activity.phoneEdit.getText().toString();
				svct.start();
			}
		}
	}
}
