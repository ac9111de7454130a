/*
 * Confirms a phone change on a background thread. It fetches the expected check code for phone,
 * compares it with the code the user typed, and only on a match asks the server to set newPhone
 * for userCode. Each outcome goes to the activity's smsHandler: 6 when the code is missing or
 * wrong, 7 when the update succeeds, and 8 when the update fails or gets no reply.
 */
package com.taldabex.ui;

import com.pelvaro.bookshop.utils.AppConfig;
import com.pelvaro.bookshop.utils.ShopApiClient;

final class ChangePhoneThread extends Thread
{
	String phone;

	private Activity_set_newtel activity;

	String userCode;

	String newPhone;

	ChangePhoneThread(Activity_set_newtel activity)
	{
		this.activity = activity;
	}

	public final void run()
	{
		ShopApiClient apiClient = new ShopApiClient();
		String userType = AppConfig.getUserType();
		String checkCode = apiClient.checkMessage(userType, this.phone);

		if (checkCode == null)
		{
			this.activity.smsHandler.sendEmptyMessage(6);
		} else if (this.activity.checkCodeEdit.getText().toString().equals(checkCode))
		{
			ShopApiClient updateClient = new ShopApiClient();
			String result = updateClient.updatePersonalTelNum(this.userCode, this.newPhone);
			if (result == null)
			{
				this.activity.smsHandler.sendEmptyMessage(8);
			} else
			{
				if (result.equals("true"))
				{
					this.activity.smsHandler.sendEmptyMessage(7);
				} else
				{
					this.activity.smsHandler.sendEmptyMessage(8);
				}
			}
		} else
		{
			this.activity.smsHandler.sendEmptyMessage(6);
		}
	}
}
