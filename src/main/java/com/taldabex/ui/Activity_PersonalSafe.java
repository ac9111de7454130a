/*
 * Password-change screen. It binds the bottom tabs, the current, new and repeated password fields
 * and the update button, then shows the cart badge from stored preferences. It shows the decrypted
 * login name as text. Unlike the neighbouring screens it starts no thread and shows no loading
 * indicator on create. Besides the tabs, the only action wired here is PasswordChangeClickListener
 * on the update button.
 */
package com.taldabex.ui;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.yuetaowang.R;

public class Activity_PersonalSafe extends BaseActivity {
	
	/**
	 * Built at construction, before onCreate. Like personIdText and the three password fields, it
	 * is package-visible.
	 */
	Handler handler = new SafeHandler(this);
	
	TextView personIdText; // 用户名
	EditText passwordEdit; // 密码
	EditText newPasswordEdit; // 新密码
	EditText rePasswordEdit; // 重复新密码

	// 更新按钮
	private Button updateButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_personalsafe);
		homeTab = (RadioButton) findViewById(R.id.radiobtn_home);
		classTab = (RadioButton) findViewById(R.id.radiobtn_class);
		cartTab = (RadioButton) findViewById(R.id.radiobtn_cart);
		userTab = (RadioButton) findViewById(R.id.radiobtn_user);
		moreTab = (RadioButton) findViewById(R.id.radiobtn_more);

		// 绑定用户名、 原密码、 新密码、 重复新密码 编辑框
		personIdText = (TextView) findViewById(R.id.peraon_id);
		updateButton = (Button) findViewById(R.id.btn_update);

		passwordEdit = (EditText) findViewById(R.id.person_password);
		newPasswordEdit = (EditText) findViewById(R.id.person_newpassword);
		rePasswordEdit = (EditText) findViewById(R.id.person_renewpassword);

		// 页面底部tab监听器绑定
		BackToMainListener homeTabListener = new BackToMainListener(
				Activity_PersonalSafe.this);
		homeTab.setOnClickListener(homeTabListener);

		ClassClickListener classTabListener = new ClassClickListener(
				Activity_PersonalSafe.this);
		classTab.setOnClickListener(classTabListener);

		CartClickListener cartTabListener = new CartClickListener(
				Activity_PersonalSafe.this);
		cartTab.setOnClickListener(cartTabListener);

		PersonalClickListener userTabListener = new PersonalClickListener(
				Activity_PersonalSafe.this);
		userTab.setOnClickListener(userTabListener);

		MoreClickListener moreTabListener = new MoreClickListener(
				Activity_PersonalSafe.this);
		moreTab.setOnClickListener(moreTabListener);

		// 绑定tab中的cart按钮显示数量
		SharedPreferences preferences = getApplicationContext()
				.getSharedPreferences("userinfo", MODE_PRIVATE);
		String cartCount = preferences.getString("BaseCartCount", "");
		// The badge appears only for a stored count other than "" or "0".
		if (cartCount != null && !cartCount.equals("") && !cartCount.equals("0")) {
			showTipView(cartTab, cartCount);
		}
		PasswordChangeClickListener listener = new PasswordChangeClickListener(
				Activity_PersonalSafe.this);
		updateButton.setOnClickListener(listener);

		SharedPreferences preferences2 = getSharedPreferences("userinfo",
				MODE_PRIVATE);
		String loginname = "";
		try {
			loginname = CryptoUtil.decrypt("supervisor",
					preferences2.getString("UserCode", ""));
		} catch (Exception e1) {
			e1.printStackTrace();
		}

		// personIdText is a TextView, so the shown name cannot be typed over. A failed decryption
		// leaves loginname as "" and the text is set empty rather than left at its layout default.
		this.personIdText.setText(loginname);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Returning true with no items leaves the options menu empty.
		return true;
	}

}
