/*
 * Opens the favorites screen when the encrypted UserCode in the private userinfo preferences
 * decrypts to a non-empty value, and opens the login screen otherwise.
 */
package com.taldabex.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

public final class FavoriteNavClickListener implements View.OnClickListener { 
	private Activity_cartshow activity;
	
	public FavoriteNavClickListener(Activity_cartshow activity){
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		
		// One intent serves both branches; only its target class differs.
		Intent intent = new Intent();
    	
    	// 取得UserCode
    	SharedPreferences sp = activity.getApplicationContext().getSharedPreferences("userinfo",Context.MODE_PRIVATE);
		// Starting at "" rather than null keeps the length check from throwing when decrypt fails.
		String userCode = "";
		try {
			userCode = CryptoUtil.decrypt("supervisor",sp.getString("UserCode", ""));
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		// A decrypt failure leaves userCode as "", which routes to login. FLAG_ACTIVITY_CLEAR_TOP
		// clears any activities above an existing instance of the target.
		if(userCode.length() > 0){
			intent.setClass(activity.getApplicationContext(), Activity_favorite.class);
	    	intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	    	activity.startActivity(intent);
		}else{
			intent.setClass(activity.getApplicationContext(), LoginActivity.class);
	    	intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	    	activity.startActivity(intent);
		}

	}
}
