/*
 * Personal-information edit screen. onCreate binds the form fields, the bottom tabs and four
 * action buttons (save, change phone, send code, member-card bind toggle), locks the phone field
 * and hides the member-card row. It then starts LoadPersonalInfoThread with the decrypted login
 * name, with no network check first. Two static helpers check a yyyyMMdd date and an email address
 * by pattern and read no activity state.
 */
package com.taldabex.ui;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import com.yuetaowang.R;

import java.util.regex.Pattern;

public class Activity_PersonalInfo extends BaseActivity {
	
	Handler handler = new PersonalInfoEditHandler(this);
	
	// 个人信息表单变量
	EditText nameEdit; // 名字
	EditText emailEdit; // 邮箱
	EditText birthdayEdit; // 生日
	EditText phoneEdit; // 号码
	EditText cardNumberEdit; // 卡号
	EditText qqEdit; // QQ

	EditText memberIdEdit; // 会员卡号
	EditText personIdEdit; // 个人证件号码
	EditText checkNumEdit; // 验证码
	Spinner sexSpinner; // 性别
	Button memberAssociateButton; // 会员卡账号关联按钮
	Button checkNumButton; // 获取验证码按钮
	RelativeLayout memberIdLayout; // 会员卡的关联控件
	CodeCountDownTimer checkNumTimer; // 验证码定时器
	
	// 修改按钮
	private Button updateButton;

	// 更换手机号按钮
	private Button changePhoneButton;

	// 校验 yyyyMMdd 格式的日期（含闰年判断）
	static boolean isValidDate(String date) {
		// Any string that is not exactly eight digits fails here, such as "2024-2-9" or "202402",
		// so the parseInt calls below never see non-digits. A null date throws.
		if (!Pattern.compile("[0-9]{8}").matcher(date).matches()) {
			return false;
		}
		int year = Integer.parseInt(date.substring(0, 4));
		String month = date.substring(4, 6);
		int day = Integer.parseInt(date.substring(6, 8));
		// && binds tighter than ||, so the test reads (divisible by 4 and not by 100) or divisible
		// by 400: 2024 and 2000 are leap years, 1900 is not.
		boolean leapYear = year % 4 == 0 && year % 100 != 0 || year % 400 == 0;
		if ("02".equals(month)) {
			// "20240229" passes (29 ≤ 29) and "19000229" fails (29 > 28). A day of "00" fails in
			// every month.
			return day > 0 && day <= (leapYear ? 29 : 28);
		}
		// Matches months 01, 03, 05, 07, 08, 10 and 12.
		if (Pattern.compile("0[13578]{1}|1[02]{1}").matcher(month).matches()) {
			return day > 0 && day <= 31;
		}
		// Matches 04, 06, 09 and 11. Every other month string, such as "00" or "13", falls through
		// to false.
		if (Pattern.compile("0[469]{1}|1[1]{1}").matcher(month).matches()) {
			return day > 0 && day <= 30;
		}
		return false;
	}

	// 校验邮箱格式
	static boolean isValidEmail(String email) {
		return Pattern.compile("[\\w.+-]+@([\\w-]+\\.)+[a-zA-Z]{2,}").matcher(email).matches();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_personalinfo);
		showLoading();

		// 绑定五个底部tab
		homeTab = (RadioButton) findViewById(R.id.radiobtn_home);
		classTab = (RadioButton) findViewById(R.id.radiobtn_class);
		cartTab = (RadioButton) findViewById(R.id.radiobtn_cart);
		userTab = (RadioButton) findViewById(R.id.radiobtn_user);
		moreTab = (RadioButton) findViewById(R.id.radiobtn_more);
		updateButton = (Button) findViewById(R.id.btn_update);

		memberAssociateButton = (Button) findViewById(R.id.btn_memberAssociate);

		changePhoneButton = (Button) findViewById(R.id.btn_telnum_change);
		
		memberIdLayout = (RelativeLayout) findViewById(R.id.relativelayout_memberid);
		
		checkNumEdit = (EditText) findViewById(R.id.edt_chencknum);
		
		
		checkNumButton = (Button) findViewById(R.id.btn_getchecknum);
		
		// This listener is attached before checkNumTimer is created. Clicks are delivered on the
		// main thread only after onCreate returns, so the timer exists by the time one arrives.
		checkNumButton.setOnClickListener(new SendCodeClickListener(this));

		qqEdit = (EditText) findViewById(R.id.edt_qq);
		nameEdit = (EditText) findViewById(R.id.ed_name);
		
		emailEdit = (EditText) findViewById(R.id.ed_email);
		sexSpinner = (Spinner) findViewById(R.id.ed_sex);
		birthdayEdit = (EditText) findViewById(R.id.ed_birthday);

		phoneEdit = (EditText) findViewById(R.id.ed_phone);
		// A null key listener blocks keyboard edits, but code can still set the field's text.
		phoneEdit.setKeyListener(null); // 电话号码不能修改

		cardNumberEdit = (EditText) findViewById(R.id.ed_cardnumber);
		memberIdEdit = (EditText) findViewById(R.id.ed_memberid);
		personIdEdit = (EditText) findViewById(R.id.ed_personid);
		 // 2*60*1000 evaluates to 120000 and the second argument is 1000. A new timer is built on
		 // every create and kept in checkNumTimer.
		 checkNumTimer = new CodeCountDownTimer(Activity_PersonalInfo.this, 2*60*1000, 1000);
				
		// 页面底部tab监听器绑定
		BackToMainListener homeTabListener = new BackToMainListener(
				Activity_PersonalInfo.this);
		homeTab.setOnClickListener(homeTabListener);

		ClassClickListener classTabListener = new ClassClickListener(
				Activity_PersonalInfo.this);
		classTab.setOnClickListener(classTabListener);

		CartClickListener cartTabListener = new CartClickListener(
				Activity_PersonalInfo.this);
		cartTab.setOnClickListener(cartTabListener);

		PersonalClickListener userTabListener = new PersonalClickListener(
				Activity_PersonalInfo.this);
		userTab.setOnClickListener(userTabListener);

		MoreClickListener moreTabListener = new MoreClickListener(
				Activity_PersonalInfo.this);
		moreTab.setOnClickListener(moreTabListener);

		// GONE hides the member-card row and frees its layout space until something makes it
		// visible again.
		memberIdLayout.setVisibility(View.GONE);

		// 绑定tab中的cart按钮显示数量
		SharedPreferences preferences = getApplicationContext()
				.getSharedPreferences("userinfo", MODE_PRIVATE);
		String cartCount = preferences.getString("BaseCartCount", "");
		if (cartCount != null && !cartCount.equals("") && !cartCount.equals("0")) {
			showTipView(cartTab, cartCount);
		}
		
		changePhoneButton.setOnClickListener(new ChangePhoneClickListener(this));

		SharedPreferences preferences2 = getSharedPreferences("userinfo",
				MODE_PRIVATE);
		String loginname = "";
		try {
			// On failure the name stays "" and the load thread still starts with it.
			loginname = CryptoUtil.decrypt("supervisor",
					preferences2.getString("UserCode", ""));
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		
		LoadPersonalInfoThread loadThread = new LoadPersonalInfoThread(Activity_PersonalInfo.this);
		// Set before start() so the thread is guaranteed to see the value.
		loadThread.userCode = loginname;
		loadThread.start();
		
		// 个人信息更新事件
		SavePersonalInfoClickListener listener = new SavePersonalInfoClickListener(
				Activity_PersonalInfo.this);
		updateButton.setOnClickListener(listener);
		
		memberAssociateButton.setOnClickListener(new BindToggleClickListener(Activity_PersonalInfo.this));
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Returns true with no items added, so this screen contributes no menu entries.
		return true;
	}

}
