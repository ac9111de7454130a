/*
 * Order-center screen. It binds the bottom tabs and four order-status rows (waiting for receipt,
 * unpaid, all, waiting for pickup) to their click listeners, shows the cart badge and decrypts the
 * stored login name. With a network it starts three count-loading threads, for unpaid,
 * waiting-for-receipt and waiting-for-pickup orders, each given that name. No loading indicator is
 * shown here.
 */
package com.taldabex.ui;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import com.yuetaowang.R;

public class Activity_Personal_Order_Center extends BaseActivity {
  /**
   * Built at construction and package-visible, like the three order layouts that are not private.
   */
  Handler handler = new OrderCountHandler(this);
  // 待收货订单页
  RelativeLayout waitReceiveOrderLayout;
  RelativeLayout waitPickupOrderLayout; // 待自提订单
  RelativeLayout nopayOrderLayout;
  private RelativeLayout allOrderLayout;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_personal_order_center);

    // 绑定五个底部tab
    homeTab = (RadioButton) findViewById(R.id.radiobtn_home);
    classTab = (RadioButton) findViewById(R.id.radiobtn_class);
    cartTab = (RadioButton) findViewById(R.id.radiobtn_cart);
    userTab = (RadioButton) findViewById(R.id.radiobtn_user);
    moreTab = (RadioButton) findViewById(R.id.radiobtn_more);

    // Each of these ids must resolve in activity_personal_order_center, since the listener calls
    // below dereference the views.
    waitReceiveOrderLayout = (RelativeLayout) findViewById(R.id.layout_wait_receive_order);
    nopayOrderLayout = (RelativeLayout) findViewById(R.id.layout_nopay_order);
    allOrderLayout = (RelativeLayout) findViewById(R.id.layout_all_order);
    waitPickupOrderLayout = (RelativeLayout) findViewById(R.id.layout_wait_zhiti_order);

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

    // 绑定订单状态的监听器
    // 待收货订单监听器
    waitReceiveOrderLayout.setOnClickListener(new WaitReceiveClickListener(this));

    // 未付款订单监听器
    nopayOrderLayout.setOnClickListener(new NoPayClickListener(this));

    // 全部订单监听器
    allOrderLayout.setOnClickListener(new AllOrdersClickListener(this));

    // 待自提订单 监听器
    waitPickupOrderLayout.setOnClickListener(new WaitPickupClickListener(this));

    // 绑定tab中的cart按钮显示数量
    SharedPreferences preferencesForCartCount = getApplicationContext().getSharedPreferences(
        "userinfo", MODE_PRIVATE);
    String cartCount = preferencesForCartCount.getString("BaseCartCount", "");
    // "" (the default when no count is stored) and "0" both leave the cart tab without a badge,
    // while "5" shows one.
    if (cartCount != null && !cartCount.equals("") && !cartCount.equals("0")) {
      showTipView(cartTab, cartCount);
    }

    SharedPreferences preferences = getSharedPreferences("userinfo",
        MODE_PRIVATE);
    String loginname = "";
    // Decrypted before the network check, so this runs even offline. A failure leaves loginname as
    // "".
    try {
      loginname = CryptoUtil.decrypt("supervisor",
          preferences.getString("UserCode", ""));
    } catch (Exception e1) {
      e1.printStackTrace();
    }
    /**
     * 判断网络是否已连接
     */
    if (!isNetworkConnected(getApplicationContext())) {
      // Offline, only the toast appears and none of the three threads start.
      showToast("没有检查到网络连接！");
    } else {

      // 未付款订单加载线程
      FetchNoPayCountThread nopayLoadThread = new FetchNoPayCountThread(this);
      // Each thread gets the name through userCode before start(), which makes the value visible
      // to it. The three then run concurrently and finish in no fixed order.
      nopayLoadThread.userCode = loginname;
      nopayLoadThread.start();

      // 待收货订单加载线程
      FetchWaitReceiveCountThread waitReceiveLoadThread = new FetchWaitReceiveCountThread(this);
      waitReceiveLoadThread.userCode = loginname;
      waitReceiveLoadThread.start();

      // 待自提订单加载线程
      FetchWaitPickupCountThread waitPickupLoadThread = new FetchWaitPickupCountThread(this);
      waitPickupLoadThread.userCode = loginname;
      waitPickupLoadThread.start();
    }

  }
}
