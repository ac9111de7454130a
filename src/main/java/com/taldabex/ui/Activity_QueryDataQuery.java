/*
 * Data-query screen. It binds a progress bar, a history ListView and a text view, then decrypts
 * the stored login name and passes it to QueryDataThread as bcode, with no network check first. A
 * static helper builds thumbnail image addresses from either a stored path or a product name.
 */
package com.taldabex.ui;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.yuetaowang.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Activity_QueryDataQuery extends BaseActivity {

	Handler handler = new DataQueryHandler(this);

	public static String getImageUrl(String url, String name) {
		String imgurl = "";
		// A url longer than two characters is rewritten onto the image host: "images/" becomes
		// "images/Thumbnail/", every ".jpg" is removed and "-100.jpg" is appended. So
		// "images/a/b.jpg" ends as images/Thumbnail/a/b-100.jpg. Shorter values fall back to the
		// upload folder as name + "_100.jpg". url must be non-null.
		if (url.length() > 2) {
			imgurl = "http://image.bookstore.example/"
					+ url.replace("images/", "images/Thumbnail/").replace(
							".jpg", "") + "-100.jpg";
		} else {
			imgurl = "http://www.bookstore.example/upload/productimg/" + name
					+ "_100.jpg";
		}
		return imgurl;
	}
	
	String isbn;
	String publisher;
	String pubdate;
	String author;
	String goodsCode;
	String title;
	String price;
	String qty;
	String shelfAddress;
	ProgressBar progressBar = null;
	TextView textView;
	LayoutInflater inflater;
	List<HashMap<String, String>> resultList = new ArrayList<HashMap<String, String>>();

	ListView historyListView;
	
	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.activity_querydataquery);
		progressBar = (ProgressBar) findViewById(R.id.progressBar1);
		historyListView = (ListView) findViewById(R.id.lst_user_readhistory);
		textView = (TextView) findViewById(R.id.textView1);
		
		SharedPreferences preferencesForLogin = getSharedPreferences(
				"userinfo", MODE_PRIVATE);
		String userCode = "";
		try {
			userCode = CryptoUtil
					.decrypt("supervisor", preferencesForLogin.getString(
							"UserCode", ""));
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		QueryDataThread loadThread = new QueryDataThread(Activity_QueryDataQuery.this);
		// The decrypted name, or "" if decryption failed, goes into bcode before start().
		loadThread.bcode = userCode;
		loadThread.start();
	}

}
