/*
 * Final registration step: it fetches the verification code the server holds for the phone and
 * compares it with the code the user typed. Only on a match does it register the account through
 * MarketingService. Success saves login data to "userinfo" and posts 2. A missing or wrong code
 * posts 6, and a refused registration posts 1.
 */
package com.taldabex.ui;

import android.content.Context;
import android.content.SharedPreferences;

import com.pelvaro.bookshop.utils.AppConfig;
import com.pelvaro.bookshop.utils.MarketingService;
import com.pelvaro.bookshop.utils.PasswordEncoder;
import com.pelvaro.bookshop.utils.ShopApiClient;

final class RegisterAccountThread 
extends Thread 
{
	String userName;

	String password;

	String phone;

	String secret;

	private RegisterActivity activity;

	RegisterAccountThread(RegisterActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void run() 
	{
		ShopApiClient apiClient = new ShopApiClient();

		String identify = apiClient.checkMessage(
				AppConfig.getUserType(), this.phone);

		if (identify == null)
		{
			this.activity.handler
					.sendEmptyMessage(6);
		}
		else if (this.activity.checkCodeEdit.getText().toString()
				.equals(identify)) 
		{
			MarketingService service = new MarketingService();
			String flag = service.registerAppUser(this.userName,
					this.password, this.phone, this.secret).toString();

			// The service result is compared as text, so only a result whose toString is exactly
			// "true" counts as success.
			if (flag.equals("true"))
			{
				// 将用户名放入全局值中
				SharedPreferences pref = this.activity
						.getSharedPreferences("userinfo", Context.MODE_PRIVATE);
				
				SharedPreferences.Editor editor = pref.edit();				
				String icode = "";
			
				try
				{
					// If encryption throws, UserCode is not written, but VCODE still is and
					// success is still reported.
					icode = CryptoUtil.encrypt("supervisor", this.userName.trim());

					editor.putString("UserCode", icode);
				}
				catch (Exception e1)
				{
					e1.printStackTrace();
				}				
				editor.putString("VCODE",
						PasswordEncoder.encode(this.userName + this.password));
				editor.commit();
				// AppConfig gets the value just committed, the encoded user name plus password.
				AppConfig.setUserId(pref.getString(
						"VCODE", ""));
				this.activity.handler
						.sendEmptyMessage(2);
				
			}
			else
			{
				this.activity.handler
						.sendEmptyMessage(1);
			}
		}
		else
		{
			this.activity.handler
					.sendEmptyMessage(6);
		}
	}
}
