/*
 * Fetches the return-page items for the stored user off the UI thread, stores them in the
 * activity's items field and sends message 7 only when at least one item came back.
 */
package com.taldabex.ui;

import android.content.Context;
import android.content.SharedPreferences;

import com.pelvaro.bookshop.utils.ShopApiClient;

/**
 * @see - 商品退货首页的数据
 */
final class DataLoadThread extends Thread {
    String queryParam;
	@Override
	public final void run() {
	
		String enUserCode = null;
		SharedPreferences pref = activity.getSharedPreferences("userinfo", Context.MODE_PRIVATE);
		String userCode = pref.getString("UserCode", "");
		try {
			String userType = "supervisor";
			// If decryption throws, enUserCode stays null and is still passed to getQuitData.
			enUserCode = CryptoUtil.decrypt(userType, userCode);
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		
		ShopApiClient client = new ShopApiClient();
		activity.items = client.getQuitData(enUserCode,this.queryParam);
		if(activity.items.size()>0)
		{
			activity.handler.sendEmptyMessage(7);		
		}
	}
	
	DataLoadThread(Activity_Good_Quit activity)
	{
		this.activity=activity;
	}
	
	private Activity_Good_Quit activity;
}
