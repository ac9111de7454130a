/*
 * Runs an add-to-cart call off the UI thread, then saves the returned cart count under
 * "BaseCartCount" in the "userinfo" preferences before deciding what the screen does next.
 */
package com.taldabex.ui;

import android.content.Context;
import android.content.SharedPreferences;

import com.pelvaro.bookshop.utils.ShopApiClient;

final class AddCartThread extends Thread
{
	String userCode;
	String goodsCode; 				
	private Activity_cartshow activity;

	AddCartThread(Activity_cartshow activity)
	{
		this.activity = activity;
	}

	public final void run()
	{
		String cartCount=new ShopApiClient().addCart(userCode, goodsCode);
		SharedPreferences sp = activity.getApplicationContext().getSharedPreferences("userinfo",Context.MODE_PRIVATE); 
		SharedPreferences.Editor editor = sp.edit();//获取编辑器 
		editor.putString("BaseCartCount", cartCount);
		editor.commit();
		// A null count goes to handler case 10, which CartHandler answers by opening
		// Activity_Order_Commit.
		if(cartCount==null){
			activity.handler.sendEmptyMessage(10);
		}else{
			// Only a positive count reloads the cart through ReloadCartThread; a count of zero
			// starts nothing.
			if(Integer.parseInt(cartCount)>0){
				ReloadCartThread cartThread = new ReloadCartThread(activity);
				cartThread.start();			
			}
		}
	}
}
