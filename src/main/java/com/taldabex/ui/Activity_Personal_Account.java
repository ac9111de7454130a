/*
 * Account screen with the user's name header and two card rows: the fetch-card row opens
 * RechargeClickListener and the read-card row opens GiftClickListener. The loading indicator goes
 * up first. Offline it is dismissed; online the user id may be refreshed and
 * LoadAccountDetailThread starts with the decrypted login name.
 */
package com.taldabex.ui;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelvaro.bookshop.utils.AppConfig;
import com.yuetaowang.R;

public class Activity_Personal_Account extends BaseActivity {

  /**
   * Package-visible, as are scoreText and emoneyStoreText, so classes in this package can reach
   * them through this activity.
   */
  Handler handler = new AccountHandler(this);

  // 个人中心头部部分
  TextView scoreText;
  TextView emoneyStoreText;
  private TextView usernameText;
  
  // 取书卡
  private RelativeLayout fetchCardLayout;
  
  // 读书卡
  private RelativeLayout readCardLayout;
  
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_personal_account);
    showLoading();
    // 绑定头部部分
    scoreText = (TextView) findViewById(R.id.tv_score);
    emoneyStoreText = (TextView) findViewById(R.id.tv_emoney_store);
    usernameText = (TextView) findViewById(R.id.tv_username);
    
    fetchCardLayout = (RelativeLayout) findViewById(R.id.layout_qushuka);
    readCardLayout = (RelativeLayout) findViewById(R.id.layout_dushuka);
    
    fetchCardLayout.setOnClickListener(new RechargeClickListener(this));
    readCardLayout.setOnClickListener(new GiftClickListener(this));
    
    /**
     * 判断网络是否已连接
     */
    if (!isNetworkConnected(getApplicationContext())) {
      // When offline, the loading is closed, the toast is shown and no thread starts.
      dismissLoading();
      showToast("没有检查到网络连接！");
    } else {
      SharedPreferences preferencesForUserId = getApplicationContext()
          .getSharedPreferences("userinfo", MODE_PRIVATE);
      // 如果主页加载后用户信息为0，再初始化一次
      if (AppConfig.getUserId().equals("0") || AppConfig.getUserType() == null) {
        // A user id of "0" or a null user type resets the id from the stored VCODE and starts
        // FetchUserInfoThread alongside the account load, not before it.
        AppConfig.setUserId(preferencesForUserId.getString("VCODE", ""));
        new FetchUserInfoThread(this).start();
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
      // Called a second time on the online path, after the call at the top of onCreate.
      showLoading();
      this.usernameText.setText(loginname);

      // 加载账户数据
      LoadAccountDetailThread accountLoadThread = new LoadAccountDetailThread(Activity_Personal_Account.this);
      // Assigned before start() so the thread is certain to see it. An undecryptable name arrives
      // as "".
      accountLoadThread.userCode = loginname;
      accountLoadThread.start();
    }
  }
}
