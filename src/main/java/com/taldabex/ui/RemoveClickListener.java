/*
 * Handles the minus button of one cart edit row. It decrypts the stored user code and starts a
 * DecreaseCartQtyThread for the row's goods code.
 */
package com.taldabex.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import java.util.HashMap;

final class RemoveClickListener implements View.OnClickListener
{
	private CartEditAdapter adapter;
	private int position;

	RemoveClickListener(CartEditAdapter adapter, int position)
	{
		this.adapter = adapter;
		this.position = position;
	}

	public final void onClick(View v)

	{
		if (!this.adapter.activity.dialog.isShowing()) {
			// Three guards apply: the list has rows, the row's qty parses above 1 so a decrease
			// never goes below 1 here, and busyFlag is "0". Setting the flag to "1" blocks further
			// decreases until CartHandler case 1 or 2 sets it back.
			if(adapter.items.size()>0&&Integer.parseInt((String)((HashMap)adapter.items.get(position)).get("qty"))>1&&adapter.activity.busyFlag.equals("0")){
				adapter.activity.busyFlag="1";
				adapter.activity.showLoading();
				SharedPreferences sp = this.adapter.activity.getSharedPreferences("userinfo",Context.MODE_PRIVATE);
				String userCode="";
				try {
					// If decrypt throws, userCode stays "" and the request is still sent.
					userCode = CryptoUtil.decrypt("supervisor", sp.getString("UserCode", ""));
				} catch (Exception e) {
					e.printStackTrace();
				}
				DecreaseCartQtyThread saveCartCountThread=new DecreaseCartQtyThread(this.adapter.activity);
				saveCartCountThread.userCode = userCode;
				saveCartCountThread.goodsCode = (String)((HashMap)adapter.items.get(position)).get("code");
				saveCartCountThread.start();	
			}
		}
	}
}
