/*
 * Handles the add-to-cart tap on the good detail screen. If stock is left and the user is logged
 * in, it starts GoodDetailAddCartThread; if the user is not logged in, it stores the shown book
 * and opens the login screen.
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
 * 购物车单击事件
 */
public final class AddToCartClickListener implements OnClickListener {
	private GoodDetailActivity activity;

	public AddToCartClickListener(GoodDetailActivity activityParam) {
		activity = activityParam;
	}

	@Override
	public final void onClick(View v) {
		// defaultQty holds the stock count as text. A count of 0 or less shows the out-of-stock
		// toast instead.
		int dq = Integer.parseInt(activity.defaultQty);
		if (dq > 0) {
			String userCode = "";
			SharedPreferences sp = activity.getApplicationContext()
					.getSharedPreferences("userinfo", Context.MODE_PRIVATE);
			try {
				// If decryption fails, userCode stays empty, which the check below treats as
				// logged out.
				userCode = CryptoUtil.decrypt("supervisor", sp.getString(
						"UserCode", ""));
			} catch (Exception e) {
				e.printStackTrace();
			}
			// All three must hold to count as logged in: a stored user code, a user id other than
			// "0", and a user type.
			if (userCode.length() > 0
					&& ! AppConfig.getUserId().equals("0")
					&& AppConfig.getUserType() != null) {
				GoodDetailAddCartThread btl = new GoodDetailAddCartThread(activity);
				btl.userCode = userCode;
				btl.goodsCode = activity.bcode;
				btl.start();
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
				// setBookInfo has already copied the fields shown on screen into the application
				// object. Login then opens with CLEAR_TOP.
				Intent loginRediect = new Intent();
				loginRediect.setClass(activity.getApplicationContext(),
						LoginActivity.class);
				loginRediect.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				activity.startActivity(loginRediect);
			}
		} else {
                       activity.showToast("对不起，存数已经不够了 ！");
		}
	}
}
