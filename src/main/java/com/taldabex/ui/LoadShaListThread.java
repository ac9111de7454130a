/*
 * Fetches goods detail data off the main thread and posts it to the activity's cartHandler as
 * message 1, with the list as obj. It reads the stored user code, gets a code from selectSHAVcode,
 * then passes that code, the user code and bcode to getGoodDetail.
 */
package com.taldabex.ui;

import android.content.Context;
import android.content.SharedPreferences;

import com.pelvaro.bookshop.utils.ShopApiClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 系统线程
 */
final class LoadShaListThread extends Thread {
	private GoodDetailActivity activity;

	LoadShaListThread(GoodDetailActivity activityParam) {
		activity = activityParam;
	}

	@Override
	public final void run() {
		String userCode = "";
		SharedPreferences sp = activity.getApplicationContext()
				.getSharedPreferences("userinfo", Context.MODE_PRIVATE);
		try {
			// If decrypting fails, userCode stays empty and the request still goes out.
			userCode = CryptoUtil.decrypt("supervisor", sp.getString("UserCode", ""));
		} catch (Exception e) {
			e.printStackTrace();
		}
		List<HashMap<String, String>> shahuoClassifyList = new ArrayList<HashMap<String, String>>();
		ShopApiClient shopApi = new ShopApiClient();
		String shahuoCode = shopApi.invokeRawMethod("selectSHAVcode", "");
		shahuoClassifyList = shopApi.getGoodDetail(shahuoCode, userCode,
				activity.bcode);
		// The handler runs the message on its own thread, so this thread touches no views.
		activity.cartHandler.obtainMessage(1, shahuoClassifyList).sendToTarget();
	}
}
