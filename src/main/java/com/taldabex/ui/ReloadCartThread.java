/*
 * Worker thread that fetches the cart again for the decrypted user code and replaces
 * activity.items with the result. A non-empty cart with a non-empty first row is posted as message
 * 0. Otherwise cartCountB, items and cartRows are cleared and message 8 is sent.
 */
package com.taldabex.ui;

import android.content.Context;
import android.content.SharedPreferences;

import com.pelvaro.bookshop.utils.ShopApiClient;

final class ReloadCartThread extends Thread {
    
  private Activity_cartshow activity;
    ReloadCartThread (Activity_cartshow activity){
    	this.activity = activity;
    }
    public void run(){
    	SharedPreferences sp = activity.getSharedPreferences("userinfo", Context.MODE_PRIVATE);
    	
    	// If decrypt throws, userCode stays null and is passed to getCartItems as is.
    	String userCode = null;
		try {
			userCode = CryptoUtil.decrypt("supervisor",sp.getString("UserCode", ""));
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		ShopApiClient sc = new ShopApiClient();
		activity.items = sc.getCartItems(userCode);
		
    	if(activity.items.size() > 0 && activity.items.get(0).size()>0 == true){
    		activity.handler.obtainMessage(0, activity.items).sendToTarget();
    	}else{
    		// 购物车里不存在商品时，要清除
    		activity.cartCountB = "0";
    		activity.items.clear();
    		activity.cartRows.clear();
    		activity.handler.sendEmptyMessage(8);
    	} 
    }
}
