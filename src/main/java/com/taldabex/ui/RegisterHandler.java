/*
 * Runs on the UI thread and maps the codes posted by the registration threads to feedback. Code 2
 * opens the personal-info screen, and 5 starts the verify-code countdown. Codes 0, 1, 3, 4, 6 and
 * 7 show toasts.
 */
package com.taldabex.ui;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

/**
 * 用户注册信息处理器
 *
 */
final class RegisterHandler extends Handler 
{
	private RegisterActivity activity;
	
	RegisterHandler(RegisterActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public final void handleMessage(Message msg)
	{
		switch (msg.what)
		{
		case 2:
			activity.showToast("注册成功！");
			Intent intent = new Intent();
			
			intent.setClass(this.activity, Activity_Register_PersonalInfo.class);
			// NO_HISTORY keeps the personal-info screen out of the back stack once the user leaves
			// it.
			intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
			this.activity.startActivity(intent);
			break;
		case 0:
			activity.showToast("该用户名已被注册！");
			
			// Clearing the name after a duplicate lets the user type a different one.
			this.activity.nameEdit.setText("");
			
			this.activity.nameEdit.setFocusable(true);
			break;
		case 7:
			activity.showToast("该手机号已注册，不能重复注册！");
			
			break;
		case 1:
			activity.showToast("注册失败！");
			
			break;
		case 3:
			activity.showToast("网络故障，注册失败！");
			
			break;
		case 4:
			activity.showToast("消息发送失败！");
			
			break;
		case 5:
			// 成功以后倒计时
			this.activity.checkCodeTimer.start();
			
			break;
		case 6:
			activity.showToast("验证码错误或已失效！");
			
			break;
		}
	}
}
