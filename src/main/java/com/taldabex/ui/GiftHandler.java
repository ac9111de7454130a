/*
 * Shows gift-card recharge results on the gift screen by msg.what: 0 carries the server's result
 * list, 3 and 4 report success or failure, and 10 reports a network failure.
 */
package com.taldabex.ui;

import android.os.Handler;
import android.os.Message;

import java.util.HashMap;
import java.util.List;

final class GiftHandler extends Handler {
	private Activity_personal_gift activity;

	GiftHandler(Activity_personal_gift act) {
		this.activity = act;
	}

	public final void handleMessage(Message msg) {
		switch (msg.what) {
			case 0: {
				// Only the first map is read, and its isGiftSucess value must be non-null because
				// equals is called on it.
				List maps = (List) msg.obj;
				String coinAmount = (String) ((HashMap) maps.get(0))
						.get("ytcoin");
				String giftSuccess = (String) ((HashMap) maps.get(0))
						.get("isGiftSucess");
				String errorInfo = (String) ((HashMap) maps.get(0))
						.get("errinfo");

				if (giftSuccess.equals("true")) {
					this.activity.showToast("读书卡充值成功！充值金额:"
							+ coinAmount + "书香币，请进入个人中心查询！");
				} else {
					this.activity.showToast(errorInfo + ",请检查是否输入正确！");
					// wrongInputCount is the same counter GiftSubmitClickListener raises. Counts 1
					// to 4 only warn; the fifth failure from either source starts the lockout
					// timer and resets the count to 0.
					this.activity.wrongInputCount++;

					if (this.activity.wrongInputCount > 4) {
						this.activity.showToast("你连续输入错误达到5次，请稍后继续输入验证号!");
						this.activity.countDownTimer.start();
						this.activity.wrongInputCount = 0;
					}
				}
				break;
			}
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
