package com.taldabex.ui;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.pelvaro.bookshop.utils.AppConfig;

/**
 * Code 6 carries the vcode from UserCodeFetcher; the home screen then opens and the splash ends.
 */
final class SplashHandler extends Handler {
	private Activity_splash activity;

	SplashHandler(Activity_splash activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 6:
			AppConfig.setUserType((String) msg.obj);
			Intent intent = new Intent();
			intent.setClass(activity, MainActivity.class);
			activity.startActivity(intent);
			activity.finish();
			break;
		}
	}
}
