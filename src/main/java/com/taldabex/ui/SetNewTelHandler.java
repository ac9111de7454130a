/*
 * Shows the phone-change screen's background results by msg.what. Message 1 fills in the current
 * number, 5 starts the resend countdown, and 7 confirms the change and closes the screen. Messages
 * 4, 6, 8 and 9 show error toasts, and 2 and 3 report registration results.
 */
package com.taldabex.ui;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

final class SetNewTelHandler extends Handler
{	
	private Activity_set_newtel activity;
	
	SetNewTelHandler(Activity_set_newtel activity)
	{
		this.activity = activity;
	}
	
	public final void handleMessage(Message msg)
	{
		switch(msg.what)
		{
			case 1:
			{
				this.activity.telNumView.setText(msg.obj.toString());
			}
			break;
			case 2:
			{
				this.activity.showToast("注册成功！");
				Intent intent = new Intent();
				intent.setClass(this.activity, Activity_Personal.class);
				// CLEAR_TOP reuses an Activity_Personal already in the task and finishes every
				// activity above it, instead of stacking a new copy.
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				this.activity.startActivity(intent);
			}
			break;
			case 3:
			{
				this.activity.showToast("网络故障，注册失败！");
			}
			break;
			case 4:
			{
				this.activity.showToast("消息发送失败！");
			}
			break;
			case 5:
			{
				this.activity.countDownTimer.start();
			}
			break;
			case 6:
			{
				this.activity.showToast("验证码错误或已失效！");
			}
			break;
			case 7:
			{
				this.activity.showToast("手机号码更改成功！");
				this.activity.finish();
			}
			break;
			case 8:
			{
				this.activity.showToast("手机号码更改失败！");
			}
			break;
			case 9:
			{
				this.activity.showToast("该手机号已注册，不能修改为已注册手机！");
			}
			break;
		}
	}
}
