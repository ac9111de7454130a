/*
 * Checks the entered pay password: it recovers the user name from the "userinfo" preferences,
 * encodes the typed password and hands both to CommitCheckThread.
 */
package com.taldabex.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.pelvaro.bookshop.utils.PasswordEncoder;

/**
 * 支付密码确认监听器
 * 
 * 
 */
public final class PayPasswordSubmitClickListener implements
		View.OnClickListener {
	private activity_commit_check activity;

	/**
	 * 构造函数
	 * 
	 * @param activity
	 *            订单确认界面对象
	 */
	public PayPasswordSubmitClickListener(activity_commit_check activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) 
	{
		SharedPreferences sharedPref = activity.getSharedPreferences(
				"userinfo", Context.MODE_PRIVATE);

		String icode = "";
		
		try 
		{
			// RegisterAccountThread writes UserCode encrypted with the same key string. If
			// decryption throws, the error is printed and the check still runs with an empty user
			// name.
			icode = CryptoUtil.decrypt("supervisor",sharedPref.getString("UserCode", ""));
		} 
		catch (Exception e1)
		{
			e1.printStackTrace();
		}
		
		// 验证支付密码
		CommitCheckThread cct = new CommitCheckThread(
				activity);
		cct.username = icode;
		cct.password = PasswordEncoder
				.encode(activity.paypwdInput.getText().toString());
		cct.start();
 
	}

}
