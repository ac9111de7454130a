/*
 * Handles the delete button of one cart edit row in the same way as the add button, but starts a
 * DeleteCartThread, which reloads the cart whatever the server answers.
 */
package com.taldabex.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import java.util.HashMap;

final class CartDeleteClickListener implements View.OnClickListener
{
	private CartEditAdapter adapter;
	private int position;

	CartDeleteClickListener(CartEditAdapter adapter, int position)
	{
		this.adapter = adapter;
		this.position = position;
	}
	public final void onClick(View v)
	{
		// Taps are ignored while the loading dialog is showing, and showLoading below raises that
		// dialog before the thread starts.
		if (!this.adapter.activity.dialog.isShowing()) {
			if(adapter.items.size()>0){
				this.adapter.activity.showLoading();
				SharedPreferences sp = this.adapter.activity.getSharedPreferences("userinfo",Context.MODE_PRIVATE);
				String userCode="";
				try {
					// If decrypt throws, userCode stays "" and the delete is still sent.
					userCode = CryptoUtil.decrypt("supervisor", sp.getString("UserCode", ""));
				} catch (Exception e) {
					e.printStackTrace();
				}
				DeleteCartThread deleteCartThread=new DeleteCartThread(this.adapter.activity);
				deleteCartThread.userCode = userCode;
				deleteCartThread.goodsCode = (String)((HashMap)adapter.items.get(position)).get("code");
				deleteCartThread.start();	
			}
		}
	}
}
