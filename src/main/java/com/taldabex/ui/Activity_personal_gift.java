/*
 * Gift card screen. onCreate shows the decrypted login name and attaches GiftSubmitClickListener
 * to the submit button. wrongInputCount and countDownTimer are package-visible state on this
 * activity, so code that holds the activity can count failed entries and start the lock.
 */
package com.taldabex.ui;

import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.yuetaowang.R;

/**
 * Reading-card (gift card) recharge: the 18-digit card number is redeemed for the logged-in user.
 */
public class Activity_personal_gift extends BaseActivity {
	Handler handler = new GiftHandler(this);

	// 连续输入错误次数
	int wrongInputCount = 0;
	// 连续错误5次后锁定5分钟
	GiftCodeTimer countDownTimer = new GiftCodeTimer(this, 300000, 1000);

	Button submitButton;
	EditText cardNumEdit;
	TextView personalIdText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_personal_gift);
		personalIdText = (TextView) findViewById(R.id.tv_personal_id);
		cardNumEdit = (EditText) findViewById(R.id.edt_cardnum);
		submitButton = (Button) findViewById(R.id.btn_gift_submit);

		// If decrypting fails, the id label shows an empty name.
		String loginname = "";
		try {
			loginname = CryptoUtil.decrypt("supervisor", getSharedPreferences("userinfo", MODE_PRIVATE).getString("UserCode", ""));
		} catch (Exception e) {
			e.printStackTrace();
		}
		personalIdText.setText(loginname);

		submitButton.setOnClickListener(new GiftSubmitClickListener(this));
	}
}
