/*
 * Removes one favorite: starts RemoveFavoriteThread with the decrypted user code and the row's
 * bcode, then drops the row from the local list at once.
 */
package com.taldabex.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

final class RemoveFavoriteClickListener implements View.OnClickListener {
	
	private FavoriteAdapter adapter;
	/**
	 * Row index captured at bind time and used to index activity.favorites on click. removeItem
	 * rebuilds the adapter, so the remaining rows get new listeners with updated positions.
	 */
	private int position;
	
	RemoveFavoriteClickListener(FavoriteAdapter adapter, int position){
		this.adapter = adapter;
		this.position = position;
	}
	
	@Override
	public final void onClick(View v) {

		// 取得UserInfo.xml里的UserCode
		SharedPreferences sp = adapter.activity.getSharedPreferences("userinfo",Context.MODE_PRIVATE);

		String userCode = "";
		try {
			userCode = CryptoUtil.decrypt("supervisor",sp.getString("UserCode", ""));
		} catch (Exception e) {
			e.printStackTrace();
		}

		
		// bcode is read before removeItem shifts the list. The local removal does not wait for the
		// server thread.
		RemoveFavoriteThread t = new RemoveFavoriteThread(adapter.activity);
		t.userCode = userCode;
		t.barcode = (String) adapter.activity.favorites.get(position)
				.get("bcode");
		t.start();
		
		adapter.removeItem(position);
	}
}
