/*
 * Favourite button on the book detail screen. The login test needs three things: a non-empty
 * decrypted UserCode, an AppConfig user id other than "0", and a non-null user type. When all
 * three hold, the book code goes to AddFavoriteThread. Otherwise the visible book fields are
 * stored in the Data application object and LoginActivity is opened.
 */
package com.taldabex.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.View.OnClickListener;

import com.pelvaro.bookshop.utils.AppConfig;
import com.pelvaro.bookshop.utils.Data;

/**
 * 单击事件，未登录时跳转登录页
 */
public final class AddFavoriteClickListener implements OnClickListener {
	private GoodDetailActivity activity;

	public AddFavoriteClickListener(GoodDetailActivity activityParam) {
		activity = activityParam;
	}

	@Override
	public final void onClick(View v) {
		// If decryption throws, userCode stays empty, which fails the length test and leads to
		// login.
		String userCode = "";
		SharedPreferences sp = activity.getApplicationContext()
				.getSharedPreferences("userinfo", Context.MODE_PRIVATE);
		try {
			userCode = CryptoUtil.decrypt("supervisor", sp.getString(
					"UserCode", ""));
		} catch (Exception e) {
			e.printStackTrace();
		}
		// When logged in, runs AddFavoriteThread for this book. Otherwise it saves the book fields
		// and opens login, which returns to this book afterwards.
		if (userCode.length() > 0
				&& ! AppConfig.getUserId().equals("0")
				&& AppConfig.getUserType() != null) {
			// The thread reports back through activity.messageHandler with message 2, 3 or 10.
			AddFavoriteThread cst = new AddFavoriteThread(activity);
			cst.userCode = userCode;
			// The book's code is read when the button is tapped, so the thread sends whichever
			// book is shown at that moment.
			cst.goodCode = activity.bcode;
			cst.start();
		} else {
			((Data) activity.getApplication()).setBookInfo(
					activity.bcode,
					activity.isbnView.getText().toString(),
					activity.titleView.getText().toString(),
					activity.publisherView.getText().toString(),
					activity.pubdateView.getText().toString(),
					activity.authorView.getText().toString(),
					activity.priceView.getText().toString(),
					activity.cartQtyView.getText().toString(),
					activity.addressView.getText().toString());
			Intent loginRediect = new Intent();
			loginRediect.setClass(activity.getApplicationContext(),
					LoginActivity.class);
			// FLAG_ACTIVITY_CLEAR_TOP: if a LoginActivity is already in the task, it is brought
			// forward and the activities above it are finished.
			loginRediect.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			activity.startActivity(loginRediect);
		}
	}
}
