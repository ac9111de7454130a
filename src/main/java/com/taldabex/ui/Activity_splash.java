/*
 * Splash screen that copies the stored VCODE into AppConfig as the user id and then starts a
 * UserCodeFetcher in the background. The handler is built with this activity on the main thread
 * for messages sent back to it.
 */
package com.taldabex.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;

import com.pelvaro.bookshop.utils.AppConfig;
import com.yuetaowang.R;

public class Activity_splash  extends BaseActivity{
	 String firstFlag="0";
 	 String secondFlag="0";
 	 String thirdFlag="0";
 	 String fourthFlag="0";


	Handler handler=new SplashHandler(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash);
		SharedPreferences sharedPreferences = getSharedPreferences(
				"userinfo", Context.MODE_PRIVATE);
		String uname = sharedPreferences.getString("UserCode", "");



		String regStrUName = "";
		try {
			regStrUName = CryptoUtil.encrypt("supervisor", uname);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// This runs before the fetcher thread starts. A missing VCODE sets the user id to an empty
		// string.
		AppConfig.setUserId(sharedPreferences.getString("VCODE", ""));
		new UserCodeFetcher(this).start();


	}
}
