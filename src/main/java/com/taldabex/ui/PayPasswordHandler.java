/*
 * Turns the results of the pay-password check into toasts on the UI thread. Code 2 means a wrong
 * pay password and 1 a network failure; other codes are ignored.
 */
package com.taldabex.ui;

import android.os.Handler;
import android.os.Message;

/**
 * 支付密码验证处理器
 *
 */
final class PayPasswordHandler
extends Handler
{
	private activity_commit_check activity;
	
	PayPasswordHandler(activity_commit_check activity)
	{
		this.activity = activity;
	}
	
	@Override
	public final void handleMessage(Message msg)
	{
		switch (msg.what)
		{
		case 2:
			
			activity.showToast("支付密码输入错误，请核对!");			
			
			break;
		case 1:			
			
			activity.showToast("网络故障!");		
			
		}
	}
}
