package com.taldabex.ui;

import com.pelvaro.bookshop.utils.AppConfig;
import com.pelvaro.bookshop.utils.ShopApiClient;

final class ChangePhoneThread extends Thread
{
	String payPassword;

	private Activity_set_newtel activity;

	String userCode;

	String newPhone;

	ChangePhoneThread(Activity_set_newtel activity)
	{
		this.activity = activity;
	}

	public final void run()
	{
		ShopApiClient userType = new ShopApiClient();
		String perUserType = AppConfig.getUserType();
		String str = userType.checkMessage(perUserType, this.payPassword);

		if (str == null)
		{
			this.activity.smsHandler.sendEmptyMessage(6);
		} else if (this.activity.checkCodeEdit.getText().toString().equals(str))
		{
			ShopApiClient selectPwd = new ShopApiClient();
			String SelectCmdPWD = selectPwd.updatePersonalTelNum(this.userCode, this.newPhone);
			if (SelectCmdPWD == null)
			{
				this.activity.smsHandler.sendEmptyMessage(8);
			} else
			{
				if (SelectCmdPWD.equals("true"))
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
