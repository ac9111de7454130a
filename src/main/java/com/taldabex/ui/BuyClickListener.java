/*
 * Handles the order button on the goods detail screen: it hides the quantity editor, checks the
 * entered quantity against defaultQty, and then either builds a one-item order XML for
 * ParseCartThread or, when no user is signed in, saves the shown book fields in Data and opens
 * LoginActivity. Afterwards the quantity field goes back to 1.
 */
package com.taldabex.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.View.OnClickListener;

import com.pelvaro.bookshop.utils.AppConfig;
import com.pelvaro.bookshop.utils.Data;

import java.util.HashMap;

/**
 * 订购单击事件
 */
public final class BuyClickListener implements OnClickListener {
	private GoodDetailActivity activity;
	
	public BuyClickListener(GoodDetailActivity activityParam) {
		activity = activityParam;
	}

	@Override
	public final void onClick(View v) {
		activity.qtyChangeLayout.setVisibility(View.GONE);
		// Both values must parse as integers; non-numeric text throws NumberFormatException before
		// anything else runs.
		int dq = Integer.parseInt(activity.defaultQty);
		int cq = Integer.parseInt(activity.cartEditQtyView.getText()
				.toString());
		// Equal quantities pass: with defaultQty 5, an entry of 5 gives 0 and goes ahead, while 6
		// gives -1 and shows the shortage toast.
		if (dq - cq >= 0) {
			String userCode = "";
			SharedPreferences sp = activity.getApplicationContext()
					.getSharedPreferences("userinfo", Context.MODE_PRIVATE);
			try {
				// A failed decrypt is only logged, which leaves userCode empty so the login branch
				// below is taken.
				userCode = CryptoUtil.decrypt("supervisor", sp.getString(
						"UserCode", ""));
			} catch (Exception e) {
				e.printStackTrace();
			}
			// Signed in means a stored user code, a user id other than "0" and a non-null user
			// type; if any of these fails, the login branch runs.
			if (userCode.length() > 0
					&& ! AppConfig.getUserId().equals("0")
					&& AppConfig.getUserType() != null) {
				// Both lists are cleared first, so historyList holds just this one item and cc
				// below is 1.
				activity.historyList.clear();
				activity.cartList.clear();
				HashMap<String, String> history = new HashMap<String, String>();
				history.put("bcode", activity.bcode);
				history.put("title", activity.titleView.getText().toString());
				// The currency sign is stripped so price holds only the number text.
				history.put("price", activity.priceView.getText().toString()
						.replace("￥", ""));
				history.put("images1", activity.coverPath.replace(
						"images/Thumbnail/", "images/"));
				history.put("qty", activity.cartEditQtyView.getText()
						.toString());
				activity.historyList.add(history);
				int cc = activity.historyList.size();
				// cnt carries the goods count, and each goods element gets a 1-based seq; price,
				// disc and cost stay empty.
				String cxml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><dataexchange version=\"1.0\"><bill seq=\"1\" cost=\"0\" marketingcode=\"\" cnt=\""
						+ cc + "\" promotion=\"\">";
				for (int i = 0; i < cc; i++) {
					cxml += "<goods seq=\""
							+ (i + 1)
							+ "\" code=\""
							+ activity.historyList.get(i).get("bcode")
							+ "\" price=\"\" disc=\"\" qty=\""
							+ activity.historyList.get(i).get("qty")
							+ "\" cost=\"\" marketingcode=\"\"></goods>";
				}
				cxml += "</bill></dataexchange>";
				// requestXml is set before start() because run() reads it on the worker thread.
				ParseCartThread pt = new ParseCartThread(activity);
				pt.requestXml = cxml;
				pt.start();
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
				// The book fields saved in Data let LoginHandler reopen this detail screen after a
				// successful login.
				Intent loginRediect = new Intent();
				loginRediect.setClass(activity.getApplicationContext(),
						LoginActivity.class);
				loginRediect.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				activity.startActivity(loginRediect);
			}
		} else {
                       activity.showToast("对不起，存数已经不够了 ！");
		}
		// This reset runs after both branches, including the shortage case.
		activity.cartEditQtyView.setText("1");
	}
}
