/*
 * Receiving-address screen. It shows the loading indicator first, binds the bottom tabs and the
 * new-address button, and shows the cart badge from stored preferences. It then decrypts the
 * stored UserCode and starts LoadPersonalAddressThread. It makes no network check, so the thread
 * starts whether or not a connection exists.
 */
package com.taldabex.ui;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RadioButton;

import com.yuetaowang.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Receiving-address list. LoadPersonalAddressThread fills it using the decrypted login name.
 */
public class Activity_PersonalAddress extends BaseActivity {
	
	/**
	 * addressListView, addressList and inflater are package-visible. addressList starts as an
	 * empty raw ArrayList and nothing in onCreate adds to it.
	 */
	ListView addressListView;
	List addressList = new ArrayList();
	LayoutInflater inflater;

	// 新增收货地址按钮
	private Button createAddressButton;
	
	
	Handler handler = new PersonalAddressHandler(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_personal_receive_address);
		// Called on every create before any view is bound, with or without a network.
		showLoading();
		// 绑定五个底部tab
		homeTab = (RadioButton) findViewById(R.id.radiobtn_home);
		classTab = (RadioButton) findViewById(R.id.radiobtn_class);
		cartTab = (RadioButton) findViewById(R.id.radiobtn_cart);
		userTab = (RadioButton) findViewById(R.id.radiobtn_user);
		moreTab = (RadioButton) findViewById(R.id.radiobtn_more);

		addressListView = (ListView) findViewById(R.id.address_listview);
		createAddressButton = (Button) findViewById(R.id.btn_createaddress);
		
		// 页面底部tab监听器绑定
		BackToMainListener homeTabListener = new BackToMainListener(this);
		homeTab.setOnClickListener(homeTabListener);

		ClassClickListener classTabListener = new ClassClickListener(this);
		classTab.setOnClickListener(classTabListener);

		CartClickListener cartTabListener = new CartClickListener(this);
		cartTab.setOnClickListener(cartTabListener);

		PersonalClickListener userTabListener = new PersonalClickListener(this);
		userTab.setOnClickListener(userTabListener);

		MoreClickListener moreTabListener = new MoreClickListener(this);
		moreTab.setOnClickListener(moreTabListener);
		
		AddAddressClickListener listener = new AddAddressClickListener(this);
		createAddressButton.setOnClickListener(listener);

		// 绑定tab中的cart按钮显示数量
		SharedPreferences preferencesForCartCount = getApplicationContext()
				.getSharedPreferences("userinfo", MODE_PRIVATE);
		String cartCountForAddress = preferencesForCartCount
				.getString("BaseCartCount", "");
		// Only a stored count other than "" and "0" adds the badge; for example, "2" shows it.
		if (cartCountForAddress != null && !cartCountForAddress.equals("")
				&& !cartCountForAddress.equals("0")) {
			showTipView(cartTab, cartCountForAddress);
		}

		SharedPreferences preferences = getSharedPreferences("userinfo",
				MODE_PRIVATE);
		String loginname = "";
		// A decryption failure is printed and leaves loginname as "", which is still handed to the
		// thread.
		try {
			loginname = CryptoUtil.decrypt("supervisor",
					preferences.getString("UserCode", ""));
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		
		LoadPersonalAddressThread addressLoadThread = new LoadPersonalAddressThread(Activity_PersonalAddress.this);
		// Assigned before start(), which guarantees the new thread sees the value.
		addressLoadThread.userCode = loginname;
		addressLoadThread.start();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Returning true without adding items leaves the options menu empty.
		return true;
	}

}
