/*
 * Runs when the user confirms logout. It blanks the stored login values in the "userinfo"
 * preferences, updates the app-wide user id and returns to the login screen.
 */
package com.taldabex.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;

import com.pelvaro.bookshop.utils.AppConfig;

final class LogoutConfirmListener implements DialogInterface.OnClickListener {
	private PersonalLogoutClickListener logoutClickListener;
	LogoutConfirmListener(PersonalLogoutClickListener logoutClickListener) {
		this.logoutClickListener = logoutClickListener;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		SharedPreferences sp = logoutClickListener.personalActivity.getSharedPreferences("userinfo", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // Keys are overwritten with empty strings, not removed, so reads with an empty default get
        // the same result either way.
        editor.putString("BaseCartCount", "");
        editor.putString("UserCode", "");
        editor.putString("VCODE", "");
        editor.commit();
        // commit has already written synchronously, so VCODE read back here is the value just
        // blanked.
        AppConfig.setUserId(sp.getString("VCODE", ""));

        Intent intent = new Intent();  
		intent.setClass(logoutClickListener.personalActivity, LoginActivity.class);  
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);  
		logoutClickListener.personalActivity.startActivity(intent);
	}
}
