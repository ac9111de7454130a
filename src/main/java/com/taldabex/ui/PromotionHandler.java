/*
 * Drives the referral screen from background results keyed by msg.what. Message 0 carries a user
 * id, which is used to build a registration link shown as a QR code before referrer details are
 * loaded. Message 1 shows the saved referrer in place of the entry controls, 2 shows the button
 * that opens referrer entry, 3 carries the result of setting a referrer, 9 reports a failed
 * request, and 10 a not-logged-in state.
 */
package com.taldabex.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.view.View;

final class PromotionHandler extends Handler {
	private Activity_promotion activity;

	PromotionHandler(Activity_promotion act) {
		this.activity = act;
	}

	public final void handleMessage(Message msg) {
		switch (msg.what) {
			default:
				break;
			case 0: {
				StringBuilder sb = new StringBuilder(
						"http://m.shop.example/user_register.aspx?uid=");
				sb.append(msg.obj.toString());
				this.activity.showQrCode(sb.toString());

				SharedPreferences sp = this.activity
						.getApplicationContext().getSharedPreferences("userinfo", Context.MODE_PRIVATE);
				// If decryption throws, userName stays empty and PromotionReferrerThread still
				// starts with it.
				String userName = "";
				try {
					userName = CryptoUtil.decrypt("supervisor",
							sp.getString("UserCode", ""));
				} catch (Exception e) {
					e.printStackTrace();
				}
				PromotionReferrerThread thread = new PromotionReferrerThread(
						this.activity);
				thread.userCode = userName;
				thread.start();
				break;
			}
			case 9: {
				this.activity.showToast("操作失败！");
				break;
			}
			case 1: {
				this.activity.fillButtonLayout.setVisibility(View.GONE);
				this.activity.fillPersonLayout.setVisibility(View.GONE);
				this.activity.myPersonLayout.setVisibility(View.VISIBLE);
				// The leading space separates the referrer name from the label before it.
				this.activity.fromUserView.setText(" " + msg.obj.toString());
				break;
			}
			case 2: {
				this.activity.fillButtonLayout.setVisibility(View.VISIBLE);
				break;
			}
			case 3: {
				String isSucc = msg.obj.toString();
				// On "true" the referrer lookup starts again with the stored user code, the same
				// way as after message 0; any other value shows a not-found toast.
				if (isSucc.equals("true")) {
					SharedPreferences sp = this.activity
							.getApplicationContext().getSharedPreferences("userinfo", Context.MODE_PRIVATE);
					String userName = "";
					try {
						userName = CryptoUtil.decrypt("supervisor",
								sp.getString("UserCode", ""));
					} catch (Exception e) {
						e.printStackTrace();
					}
					PromotionReferrerThread thread = new PromotionReferrerThread(
							this.activity);
					thread.userCode = userName;
					thread.start();
				} else {
					this.activity.showToast("你输入的推荐人不存在，请正确输入推荐人用户名！");
				}
				break;
			}
			case 10: {
				this.activity.qrCodeView.setText("请登陆后再操作");
				break;
			}
		}
	}
}
