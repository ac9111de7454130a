/*
 * Turns recharge outcomes into toasts: 3 for success, 4 for failure and 10 for a network failure;
 * any other msg.what is ignored.
 */
package com.taldabex.ui;

import android.os.Handler;
import android.os.Message;

final class RechargeHandler extends Handler {
	private Activity_personal_recharge activity;

	RechargeHandler(Activity_personal_recharge act) {
		this.activity = act;
	}

	public final void handleMessage(Message msg) {
		switch (msg.what) {
			case 3: {
				this.activity.showToast("充值成功！");
				break;
			}
			case 4: {
				this.activity.showToast("充值失败！");
				break;
			}
			case 10: {
				this.activity.showToast("网络故障，操作失败！");
				break;
			}
		}
	}
}
