/*
 * Shows the saved delivery addresses for the order being committed, on a screen that closes on any
 * touch its views do not consume. It shows loading first, decrypts the stored user code, and
 * passes it to a background loader thread. The create-address row and the outer panel go to their
 * own listeners, each of which receives this activity.
 */
package com.taldabex.ui;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.yuetaowang.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Activity_Commit_Address_Show extends BaseActivity {
	ListView addressListView;
	OrderCommitHandler dataHolder = null;
	LayoutInflater inflater = null;
	private LinearLayout createAddressLayout;
	private LinearLayout showButtonLayout;

	List<HashMap<String, String>> addresses = new ArrayList<HashMap<String, String>>();

	Handler handler = new AddressHandler(this);

	/**
	 * Both exit methods take a View and only finish, which is the shape a layout's onClick
	 * attribute calls.
	 */
	public void exitbutton0(View v) {
		finish();
	}

	public void exitbutton1(View v) {
		finish();
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		finish();
		return true;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		showLoading();
		setContentView(R.layout.activity_commit_address_show);

		addressListView = (ListView) findViewById(R.id.commit_address_listview);
		createAddressLayout = (LinearLayout) findViewById(R.id.layout_create_address);
		CommitAddAddressClickListener addListener = new CommitAddAddressClickListener(
				Activity_Commit_Address_Show.this);
		createAddressLayout.setOnClickListener(addListener);
		SharedPreferences sharedPref = this.getSharedPreferences("userinfo",
				MODE_PRIVATE);

		// Starts as "", so if decryption throws, the loader still starts with an empty user code.
		String userCode = "";
		try {
			userCode = CryptoUtil.decrypt("supervisor", sharedPref.getString("UserCode", ""));
		} catch (Exception e) {
			e.printStackTrace();
		}
		CommitAddressLoadThread t = new CommitAddressLoadThread(
				Activity_Commit_Address_Show.this);
		t.userCode = userCode;
		t.start();

		showButtonLayout = (LinearLayout) findViewById(R.id.commit_address_show);
		ToastClickListener hintListener = new ToastClickListener(
				Activity_Commit_Address_Show.this);
		showButtonLayout.setOnClickListener(hintListener);
	}

}
