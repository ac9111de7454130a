package com.taldabex.ui;

import android.content.Context;
import android.content.SharedPreferences;

import com.pelvaro.bookshop.utils.ShopApiClient;

/**
 * Loads cart items for the stored user. It posts message 0 with them, or message 8 when the cart
 * is empty.
 */
final class LoadCartThread extends Thread {
    private Activity_cartshow activity;
    LoadCartThread (Activity_cartshow activity){
    	this.activity = activity;
    }
    public void run(){
    	SharedPreferences sp = activity.getSharedPreferences("userinfo", Context.MODE_PRIVATE);
    	
    	String igd = null;
		try {
			// If decrypt throws, igd stays null and is passed as null to getCartItems.
			igd = CryptoUtil.decrypt("supervisor",sp.getString("UserCode", ""));
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		ShopApiClient sc = new ShopApiClient();
		activity.items = sc.getCartItems(igd);
    	// The cart counts as empty when it has no rows or its first row has no entries, and message 8
    	// is sent then.
    	if(activity.items.size() > 0){
    		if(activity.items.get(0).size()>0){
    			activity.handler.obtainMessage(0, activity.items).sendToTarget();
    		}else{
    			activity.handler.sendEmptyMessage(8);
    		} 
    	}else{
    		activity.handler.sendEmptyMessage(8);
    	}
    }
}
