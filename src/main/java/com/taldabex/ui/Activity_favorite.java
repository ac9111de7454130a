/*
 * Favourites screen. onCreate shows the loading dialog, decrypts the stored UserCode and starts
 * FavoriteLoadThread with it. The favourites list, the inflater, the list view and the
 * FavoriteHandler are package-visible, so code that holds this activity can fill them.
 */
package com.taldabex.ui;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.widget.ListView;

import com.yuetaowang.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 我的收藏: the user's favourites, loaded by FavoriteLoadThread; a row opens the goods detail.
 */
public class Activity_favorite extends BaseActivity {
	Handler handler = new FavoriteHandler(this);
	ListView listView;
	LayoutInflater inflater;
	List<HashMap<String, String>> favorites = new ArrayList<HashMap<String, String>>();

	// Detail of the tapped favourite, filled by FavoriteHandler before GoodDetailActivity opens.
	String barcode, isbn, title, publisher, pubDate, author, price, qty, address;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_favorite);
		listView = (ListView) findViewById(R.id.favorite_listview);
		// The loading dialog is shown before the load thread starts, so the dialog is already up
		// when results arrive.
		showLoading();

		SharedPreferences sp = getSharedPreferences("userinfo", MODE_PRIVATE);
		String userCode = "";
		try {
			// If decrypting throws, userCode stays empty and the thread still starts with it.
			userCode = CryptoUtil.decrypt("supervisor", sp.getString("UserCode", ""));
		} catch (Exception e) {
			e.printStackTrace();
		}
		FavoriteLoadThread loadThread = new FavoriteLoadThread(this);
		// The code is set before start(), so run() sees it.
		loadThread.userCode = userCode;
		loadThread.start();
	}
}
