package com.taldabex.ui;

import android.content.Context;
import android.content.SharedPreferences;

import com.pelvaro.bookshop.utils.ShopApiClient;

/**
 * Calls removeCart for userCode and goodsCode, stores the reply, then reloads the cart. Both fields
 * must be set before start().
 */
final class DecreaseCartQtyThread extends Thread {
    String userCode;
    String goodsCode;
    private Activity_cartshow activity;
    DecreaseCartQtyThread (Activity_cartshow activity){
    	this.activity = activity;
    }
    public void run(){
    	
    	ShopApiClient sc = new ShopApiClient();
    	String result = sc.removeCart(userCode, goodsCode);
    	
    	SharedPreferences.Editor editor = activity.getApplicationContext().getSharedPreferences("userinfo", Context.MODE_PRIVATE).edit();
		// The reply is saved before it is parsed, so BaseCartCount holds it even when it is
		// negative.
		editor.putString("BaseCartCount", result);
		editor.commit();
    	
       	// A failed call gives null and takes the failure message, as a negative reply does.
       	if(result != null && Integer.parseInt(result) >= 0){
       		//重新显示购物车项目
    		new ReloadCartThread(activity).start();
    	}
    	else{
    		activity.handler.sendEmptyMessage(9);
    	}
    	
    }

}
