package com.taldabex.ui;

import android.content.Context;
import android.content.SharedPreferences;

import com.pelvaro.bookshop.utils.ShopApiClient;

/**
 * @see - 提交信息到后台服务器
 */
final class SubmitQuitBillThread extends Thread {
	String requestParam;

	/**
	 * If decryption throws, the user code is sent as null. A null response posts message 2, a
	 * non-empty response posts message 1 with the text, and an empty response posts nothing.
	 */
	@Override
	public final void run() {		
		String enUserCode = null;
		SharedPreferences userinfo = activity.getSharedPreferences("userinfo", Context.MODE_PRIVATE);
		String userCode = userinfo.getString("UserCode", "");
		try {
			String userType = "supervisor";
			enUserCode = CryptoUtil.decrypt(userType, userCode);
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		
		ShopApiClient client = new ShopApiClient();
		String res = client.insertQuitInfo(requestParam, enUserCode);
		if (res != null) {
			if (res.length() > 0) {
				activity.handler.obtainMessage(1, res).sendToTarget();
			}
		} else {
			activity.handler.sendEmptyMessage(2);
		}
	}

	SubmitQuitBillThread(Activity_Good_Quit activity)
	{
		this.activity=activity;
	}

	private Activity_Good_Quit activity;
}
