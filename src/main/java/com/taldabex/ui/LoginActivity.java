/*
 * Login screen: it checks the typed account and password, passes them to a LoginThread whose
 * results go to a LoginHandler bound to this activity, and wires the shared bottom tabs. The cart
 * badge count comes from the BaseCartCount entry in the userinfo preferences.
 */
package com.taldabex.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.pelvaro.bookshop.utils.PasswordEncoder;
import com.yuetaowang.R;

/**
 * @see - 登录
 */
public class LoginActivity extends BaseActivity {

	private Button registerButton;
	private Button loginButton;
	private TextView findPasswordView;

	EditText accountInput;
	EditText passwordInput;
	String cartCount;
	String userName;
	String password;

	/**
	 * Built when the activity instance is created, so it exists before any LoginThread can post to
	 * it.
	 */
	Handler handler = new LoginHandler(this);

	// 校验输入后启动登录线程
	static void login(LoginActivity activity) {
		// Both inputs are trimmed, so a value of only spaces counts as empty and is rejected
		// below.
		activity.userName = activity.accountInput.getText().toString().trim();
		activity.password = activity.passwordInput.getText().toString().trim();
		if (activity.userName.equals("")) {
			// Each rejection dismisses the loading indicator before the toast, since no login
			// thread starts in that branch.
			activity.dismissLoading();
			activity.showToast("用户名不能为空!");
		} else if (activity.password.equals("")) {
			activity.dismissLoading();
			activity.showToast("密码不能为空!");
		} else {
			LoginThread loginThread = new LoginThread(activity);
			// Only the encoded form goes to the thread; the trimmed plain value stays in
			// activity.password.
			loginThread.password = PasswordEncoder.encode(activity.password);
			loginThread.userCode = activity.userName;
			loginThread.start();
		}
	}

	protected final void updateCartCount() {
		SharedPreferences userinfo = getApplicationContext().getSharedPreferences("userinfo", MODE_PRIVATE);
		String strCartCount = userinfo.getString("BaseCartCount", "");
		// Unlike onCreate, a stored "0" still shows a badge here; only an empty string is skipped.
		if (strCartCount != null && !strCartCount.equals("")) {
			//页面展示数量
			showTipView(cartTab, strCartCount);
		}
	}

	@Override
	public void onBackPressed() {
		// Back always goes to MainActivity, and super is not called. FLAG_ACTIVITY_CLEAR_TOP
		// removes the activities stacked above an existing MainActivity in the task.
		Intent intent = new Intent();
		intent.setClass(getApplicationContext(), MainActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);
		findPasswordView = (TextView) findViewById(R.id.find_password);
		findPasswordView.setOnClickListener(new FindPasswordClickListener(this) );

		homeTab = (RadioButton) findViewById(R.id.radiobtn_home);
		classTab = (RadioButton) findViewById(R.id.radiobtn_class);
		cartTab = (RadioButton) findViewById(R.id.radiobtn_cart);
		userTab = (RadioButton) findViewById(R.id.radiobtn_user);
		moreTab = (RadioButton) findViewById(R.id.radiobtn_more);
		loginButton = (Button) findViewById(R.id.login);
		registerButton = (Button) findViewById(R.id.register);

		accountInput = (EditText) findViewById(R.id.loginaccount);
		accountInput.setTransformationMethod(new PasswordTransformation(this));

		passwordInput = (EditText) findViewById(R.id.loginpassword);
		passwordInput.setOnEditorActionListener(new LoginEditorActionListener(this));
		loginButton.setOnClickListener(new LoginButtonClickListener(this));
		BackToMainListener homeListener = new BackToMainListener(this );
		homeTab.setOnClickListener(homeListener);
		ClassClickListener categoryListener = new ClassClickListener(this );
		classTab.setOnClickListener(categoryListener);
		CartClickListener cartListener = new CartClickListener(this );
		cartTab.setOnClickListener(cartListener);
		PersonalClickListener personalListener = new PersonalClickListener(this );
		userTab.setOnClickListener(personalListener);
		MoreClickListener moreListener = new MoreClickListener(this );
		moreTab.setOnClickListener(moreListener);
		SharedPreferences userinfo = getApplicationContext().getSharedPreferences("userinfo", MODE_PRIVATE);
		String strCartCount = userinfo.getString("BaseCartCount", "");
		// The badge shows only for a count that is non-empty and not "0".
		if (strCartCount != null && !strCartCount.equals("") && !strCartCount.equals("0")) {
			//页面展示数量
			showTipView(cartTab, strCartCount);
		}
		registerButton.setOnClickListener(new RegisterClickListener(this ));
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.login, menu);
		// Returning true makes the inflated menu visible.
		return true;
	}

}
