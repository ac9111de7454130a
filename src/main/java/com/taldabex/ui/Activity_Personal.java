/*
 * Personal-center screen. On create it binds the five bottom tabs, the header texts, the order
 * shortcuts and the menu rows to click listeners, and fades two header backgrounds. It also shows
 * the cart badge from the "userinfo" preferences. When a network is available, it decrypts the
 * stored UserCode into the login name, shows that name and starts four background threads that
 * each get it as userCode. The back key opens a screen chosen by login state instead of finishing
 * this one normally.
 */
package com.taldabex.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelvaro.bookshop.utils.AppConfig;
import com.yuetaowang.R;

public class Activity_Personal extends BaseActivity {
	
	/**
	 * Built by the field initializer when the activity object is constructed, before onCreate
	 * runs. Like scoreText, emoneyStoreText and the three order layouts, it is package-visible, so
	 * other classes in this package can reach it through this instance.
	 */
	Handler handler = new PersonalMessageHandler(this);

	// 个人中心头部部分
	private TextView personalTopText;
	TextView scoreText;
	TextView emoneyStoreText;
	private TextView usernameText;

	// 个人信息菜单部分
	private Button exitButton;
	private RelativeLayout headerLayout;
	private RelativeLayout balanceLayout;
	private RelativeLayout infoLayout;
	private RelativeLayout queryDataLayout; // 个人信息查询
	private RelativeLayout addressLayout;
	private RelativeLayout safeLayout;
	private RelativeLayout messageLayout;
	private RelativeLayout favoriteLayout;
	private RelativeLayout allOrderLayout; // 全部订单
	private RelativeLayout rechargeLayout; // 充值对账
	
	// 订单信息部分

	RelativeLayout waitReceiveOrderLayout; // 待收货订单
	RelativeLayout waitPickupOrderLayout; // 待自提订单	
	RelativeLayout nopayOrderLayout; // 未付款订单

	/*
	 * 点击返回键：已登录跳到主页，否则跳到登录页
	 */
	@Override
	public void onBackPressed() {
		// super.onBackPressed() is never called, so the default finish does not run.
		// FLAG_ACTIVITY_CLEAR_TOP removes this screen only when the chosen target already sits
		// below it in the task.
		Intent intent = new Intent();
		SharedPreferences preferences = getApplicationContext()
				.getSharedPreferences("userinfo", MODE_PRIVATE);
		String username = "";
		// If decryption throws, the exception is only printed and username stays "", which sends
		// the user to LoginActivity below.
		try {
			username = CryptoUtil.decrypt("supervisor", preferences.getString(
					"UserCode", ""));
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Any non-empty decrypted name counts as logged in: "abc" opens MainActivity, while ""
		// opens LoginActivity.
		if (username.length() > 0) {
			intent.setClass(getApplicationContext(), MainActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
		} else {
			intent.setClass(getApplicationContext(), LoginActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_personal);

		// 绑定五个底部tab
		homeTab = (RadioButton) findViewById(R.id.radiobtn_home);
		// homeTab through moreTab are inherited fields, not declared here, and must be assigned
		// before the tab listeners and the cart badge below use them.
		classTab = (RadioButton) findViewById(R.id.radiobtn_class);
		cartTab = (RadioButton) findViewById(R.id.radiobtn_cart);
		userTab = (RadioButton) findViewById(R.id.radiobtn_user);
		moreTab = (RadioButton) findViewById(R.id.radiobtn_more);

		// 绑定头部部分
		personalTopText = (TextView) findViewById(R.id.txt_personal_top);
		scoreText = (TextView) findViewById(R.id.tv_score);
		emoneyStoreText = (TextView) findViewById(R.id.tv_emoney_store);
		usernameText = (TextView) findViewById(R.id.tv_username);

		// 菜单部分
		exitButton = (Button) findViewById(R.id.personal_exit);

		// These two are the header and balance blocks whose backgrounds are faded further down.
		headerLayout = (RelativeLayout) findViewById(R.id.relativeLayout1);
		balanceLayout = (RelativeLayout) findViewById(R.id.relativeLayout2);
		infoLayout = (RelativeLayout) findViewById(R.id.layout_personalinfo);
		queryDataLayout = (RelativeLayout) findViewById(
				R.id.layout_personalquerydata);
		addressLayout = (RelativeLayout) findViewById(R.id.layout_personaladress);
		safeLayout = (RelativeLayout) findViewById(R.id.layout_personalsafe);
		messageLayout = (RelativeLayout) findViewById(R.id.layout_personalmessage);
		favoriteLayout = (RelativeLayout) findViewById(R.id.layout_personalfavorite);
		waitReceiveOrderLayout = (RelativeLayout) findViewById(R.id.layout_wait_receive_order);
		waitPickupOrderLayout = (RelativeLayout) findViewById(R.id.layout_wait_zhiti_order);
		nopayOrderLayout = (RelativeLayout) findViewById(R.id.layout_nopay_order);
		allOrderLayout = (RelativeLayout) findViewById(R.id.layout_all_order);
		rechargeLayout = (RelativeLayout) findViewById(R.id.layout_personal_recharge);
		
		// 页面底部tab监听器绑定
		BackToMainListener homeTabListener = new BackToMainListener(
				Activity_Personal.this);
		// Each tab gets a new listener built with this activity. The user tab gets one too, so
		// tapping it while already on this screen still runs PersonalClickListener.
		homeTab.setOnClickListener(homeTabListener);

		ClassClickListener classTabListener = new ClassClickListener(
				Activity_Personal.this);
		classTab.setOnClickListener(classTabListener);

		CartClickListener cartTabListener = new CartClickListener(
				Activity_Personal.this);
		cartTab.setOnClickListener(cartTabListener);

		PersonalClickListener userTabListener = new PersonalClickListener(
				Activity_Personal.this);
		userTab.setOnClickListener(userTabListener);

		MoreClickListener moreTabListener = new MoreClickListener(
				Activity_Personal.this);
		moreTab.setOnClickListener(moreTabListener);
		
		// 未付款订单监听器
		nopayOrderLayout.setOnClickListener(new PersonalOrderNopayClickListener(
				Activity_Personal.this));

		// 全部订单监听器
		allOrderLayout.setOnClickListener(new PersonalOrderAllClickListener(
				Activity_Personal.this));

		// 待收货订单监听器
		waitReceiveOrderLayout.setOnClickListener(new PersonalOrderWaitReceiveClickListener(
				Activity_Personal.this));
		// 待自提订单监听器
		waitPickupOrderLayout.setOnClickListener(new PersonalOrderWaitZhiTiClickListener(
				Activity_Personal.this));
		
		// 充值对账监听器
		rechargeLayout.setOnClickListener(new AccountClickListener(
				Activity_Personal.this));

		
		// Drawable alpha runs from 0 (clear) to 255 (opaque), so 80 leaves the background about
		// 31% opaque. invalidate() then asks for a redraw with the new alpha.
		headerLayout.getBackground().setAlpha(80); // 背景透明度80
		headerLayout.invalidate();

		
		balanceLayout.getBackground().setAlpha(80);
		balanceLayout.invalidate();
		
		// 功能键绑定点击监听器
		PersonalLogoutClickListener exitClickListener = new PersonalLogoutClickListener(this);

		PersonalInfoClickListener infoClickListener = new PersonalInfoClickListener(this);

		DataQueryClickListener queryDataClickListener = new DataQueryClickListener(
				this);
		PersonalAddressClickListener addressClickListener = new PersonalAddressClickListener(this);
		SafeClickListener safeClickListener = new SafeClickListener(this);
		MessageQueryClickListener messageClickListener = new MessageQueryClickListener(this);
		PersonalFavoriteClickListener favoriteClickListener = new PersonalFavoriteClickListener(
				this);


		
		// 绑定监听器
		exitButton.setOnClickListener(exitClickListener);

		infoLayout.setOnClickListener(infoClickListener);

		queryDataLayout.setOnClickListener(queryDataClickListener);
		addressLayout.setOnClickListener(addressClickListener);
		safeLayout.setOnClickListener(safeClickListener);
		messageLayout.setOnClickListener(messageClickListener);
		favoriteLayout.setOnClickListener(favoriteClickListener);

		
		// 绑定tab中的cart按钮显示数量
		SharedPreferences preferences = getApplicationContext()
				.getSharedPreferences("userinfo", MODE_PRIVATE);
		String cartCount = preferences.getString("BaseCartCount", "");
		// The badge appears only for a stored count that is neither empty nor "0". For example,
		// "3" puts a tip on the cart tab, while a missing key yields the "" default and shows
		// nothing.
		if (cartCount != null && !cartCount.equals("") && !cartCount.equals("0")) {
			showTipView(cartTab, cartCount);
		}
		/**
		 * 判断网络是否已连接
		 */
		if (!isNetworkConnected(getApplicationContext())) {
			// Offline, only this toast appears: no loading indicator, no user-id refresh and no
			// threads, so the header texts keep whatever the layout gives them.
			showToast("没有检查到网络连接！");
		} else {
			SharedPreferences preferencesForUserId = getApplicationContext()
					.getSharedPreferences("userinfo", MODE_PRIVATE);
			// 如果主页加载后用户信息为0，再初始化一次
			if (AppConfig.getUserId().equals("0") || AppConfig.getUserType() == null) {
				// A user id of "0" or a null user type triggers a reload: the id is replaced by
				// the stored VCODE ("" if absent) and PersonalVcodeThread starts. The four loader
				// threads below start anyway, without waiting for it.
				AppConfig.setUserId(preferencesForUserId.getString("VCODE", ""));
				new PersonalVcodeThread(this).start();
			}
			/**
			 * 加载数据
			 */
			String loginname = "";
			try {
				loginname = CryptoUtil.decrypt("supervisor", preferencesForUserId
						.getString("UserCode", ""));
			} catch (Exception e) {
				e.printStackTrace();
			}
			// Shown only on the online path, just before the four loader threads start.
			showLoading();
			// An empty or undecryptable name still produces "你好！" alone in the top text and a
			// blank username text.
			this.personalTopText.setText("你好！" + loginname);
			this.usernameText.setText(loginname);

			// 加载积分:
			PersonalMemberInfoThread scoreThread = new PersonalMemberInfoThread(Activity_Personal.this);
			// The four threads run concurrently and finish in no fixed order. Each gets the same
			// name through userCode, set before start() so the new thread is guaranteed to see it.
			scoreThread.userCode = loginname;
			scoreThread.start();
			
			// 未付款订单数
			PersonalNopayCountThread nopayCountThread = new PersonalNopayCountThread(Activity_Personal.this);
			nopayCountThread.userCode = loginname;
			nopayCountThread.start();

			// 待收货订单数
			PersonalWaitReceiveCountThread waitReceiveCountThread = new PersonalWaitReceiveCountThread(Activity_Personal.this);
			waitReceiveCountThread.userCode = loginname;
			waitReceiveCountThread.start();
			

			// 待自提订单数
			PersonalWaitPickupCountThread waitPickupCountThread = new PersonalWaitPickupCountThread(this);
			waitPickupCountThread.userCode = loginname;
			waitPickupCountThread.start();
		}
		

	}
}
