/*
 * Deletes one goods code from the user's cart off the UI thread, stores the returned count under
 * "BaseCartCount" and then starts a ReloadCartThread unconditionally, so the list is reloaded even
 * when the reply is null.
 */
package com.taldabex.ui;

import android.content.Context;
import android.content.SharedPreferences;

import com.pelvaro.bookshop.utils.ShopApiClient;

final class DeleteCartThread extends Thread
{
	String userCode;
	String goodsCode; 				
	private Activity_cartshow activity;

	DeleteCartThread(Activity_cartshow activity)
	{
		this.activity = activity;
	}

	public final void run()
	{
		String cartCount=new ShopApiClient().deleteCart(userCode, goodsCode);
		SharedPreferences sp2 = activity.getApplicationContext().getSharedPreferences("userinfo",Context.MODE_PRIVATE); 
		SharedPreferences.Editor editor = sp2.edit();//获取编辑器 
		editor.putString("BaseCartCount", cartCount);
		editor.commit();
		ReloadCartThread cartThread = new ReloadCartThread(activity);
		cartThread.start();
	}
}
