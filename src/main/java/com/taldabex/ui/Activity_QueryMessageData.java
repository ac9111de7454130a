/*
 * Screen of the logged-in user's query records. onCreate finds the info text and the list view,
 * decrypts the stored UserCode and starts a QueryMessageLoadThread built on this activity. The
 * handler and view fields are package-visible, so code that holds this activity can reach them.
 */
package com.taldabex.ui;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.yuetaowang.R;

/**
 * 我的查询记录
 */
public class Activity_QueryMessageData extends BaseActivity {
	Handler handler = new QueryMessageHandler(this);
	ListView listView;
	SimpleAdapter adapter;
	TextView infoText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_querymessagedata);
		infoText = (TextView) findViewById(R.id.tv_querymessage_info);
		listView = (ListView) findViewById(R.id.lst_querymessage);

		SharedPreferences sharedPreferences = getSharedPreferences("userinfo", MODE_PRIVATE);
		// If decrypting throws, userCode stays empty and the thread still starts with it.
		String userCode = "";
		try {
			userCode = CryptoUtil.decrypt("supervisor", sharedPreferences.getString("UserCode", ""));
		} catch (Exception e) {
			e.printStackTrace();
		}
		QueryMessageLoadThread loadThread = new QueryMessageLoadThread(this);
		// userCode is set before start(), so run() is guaranteed to see the value.
		loadThread.userCode = userCode;
		loadThread.start();
	}
}
