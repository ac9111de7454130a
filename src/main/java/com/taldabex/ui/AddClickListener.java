/*
 * Handles the add button of one cart edit row. Taps are dropped while the loading dialog is up or
 * when the list is empty. Otherwise it shows loading, reads and decrypts the stored user code, and
 * starts an AddCartThread for the goods code at the bound position.
 */
package com.taldabex.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import java.util.HashMap;

final class AddClickListener implements View.OnClickListener
{
	private CartEditAdapter adapter;
	private int position;

	AddClickListener(CartEditAdapter adapter, int position)
	{
		this.adapter = adapter;
		this.position = position;
	}

	public final void onClick(View v)
	{
		if (!this.adapter.activity.dialog.isShowing()) {
			if(adapter.items.size()>0){
				this.adapter.activity.showLoading();
				SharedPreferences sp = this.adapter.activity.getSharedPreferences("userinfo",Context.MODE_PRIVATE);
				String userCode="";
				try {
					// If decrypt throws, userCode stays "" and the request is still sent.
					userCode = CryptoUtil.decrypt("supervisor", sp.getString("UserCode", ""));
				} catch (Exception e) {
					e.printStackTrace();
				}
				AddCartThread addCartThread=new AddCartThread(this.adapter.activity);
				addCartThread.userCode = userCode;
				// The row map's "code" entry is the goods code, and position is fixed when the
				// adapter builds the row.
				addCartThread.goodsCode = (String)((HashMap)adapter.items.get(position)).get("code");
				addCartThread.start();	
			}
		}
	}
}
