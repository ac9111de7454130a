package com.taldabex.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.pelvaro.bookshop.utils.Data;

/**
 * Builds a goods XML from the cart and starts CheckOrderThread with it. Nothing is sent unless
 * both items and cartRows are non-empty.
 */
public final class CheckoutClickListener implements View.OnClickListener {
	private Activity_cartshow activity;

	public CheckoutClickListener(Activity_cartshow activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {

		activity.dismissLoading();

		Intent intent = new Intent();
		
		// These values are stored before the emptiness check, so they are updated even when no
		// order is sent.
		final Data appContext = (Data) activity.getApplication();
		appContext.setGoodsList(activity.items);
		appContext.setCartList(activity.cartRows);
		appContext.setOrderSource("1");
		
		if (activity.items.size() > 0) {
			if (activity.cartRows.size() > 0) {
				int rows = activity.items.size();
				// Example: one item with bcode B1 and qty 2 adds
				// <goods><code>B1</code><qty>2</qty><title>…</title></goods>. The whole document
				// then goes through escapeHtml, which turns &amp; back into &, and the server turns
				// &lt; back into <, so & < > in a value go in as character references.
				String xmlString = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><dataexchange version=\"1.0\">";
				for (int i = 0; i < rows; i++) {
					xmlString += "<goods>" + "<code>"
							+ xmlText(activity.items.get(i).get("bcode")) + "</code>"
							+ "<qty>" + xmlText(activity.items.get(i).get("qty"))
							+ "</qty>" + "<title>"
							+ xmlText(activity.items.get(i).get("title")) + "</title>"
							+ "</goods>";
				}
				xmlString += "</dataexchange>";

				SharedPreferences sp = activity.getApplicationContext()
						.getSharedPreferences("userinfo", Context.MODE_PRIVATE);

				String userCode = "";
				try {
					// If decrypt throws, userCode stays "" and is sent empty.
					userCode = CryptoUtil.decrypt("supervisor",
							sp.getString("UserCode", ""));
				} catch (Exception e) {
					e.printStackTrace();
				}

				CheckOrderThread orderthread = new CheckOrderThread(activity);
				orderthread.userCode = userCode;
				orderthread.goodsXml = Activity_Order_Commit.escapeHtml(xmlString);
				orderthread.start();
			}
		}

	}

	private static String xmlText(Object value) {
		return String.valueOf(value).replace("&", "&#38;").replace("<", "&#60;").replace(">", "&#62;");
	}
}
