/*
 * Book-card recharge screen. onCreate shows the decrypted login name and attaches
 * RechargeSubmitClickListener to the submit button. The card number and password fields and the
 * RechargeHandler are package-visible, so code that holds this activity can reach them.
 */
package com.taldabex.ui;

import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.yuetaowang.R;

/**
 * Book-card recharge with card number and password for the logged-in user.
 */
public class Activity_personal_recharge extends BaseActivity {
	Handler handler = new RechargeHandler(this);

	TextView personalIdText;
	EditText cardNumEdit;
	EditText cardPwdEdit;
	private Button submitButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_personal_recharge);
		personalIdText = (TextView) findViewById(R.id.tv_personal_id);
		cardNumEdit = (EditText) findViewById(R.id.edt_cardnum);
		cardPwdEdit = (EditText) findViewById(R.id.edt_cardpwd);
		submitButton = (Button) findViewById(R.id.btn_recharge_submit);

		// If decrypting fails, the label is left empty.
		String loginname = "";
		try {
			loginname = CryptoUtil.decrypt("supervisor", getSharedPreferences("userinfo", MODE_PRIVATE).getString("UserCode", ""));
		} catch (Exception e) {
			e.printStackTrace();
		}
		personalIdText.setText(loginname);

		submitButton.setOnClickListener(new RechargeSubmitClickListener(this));
	}
}
