/*
 * Shows an order's payment page, with its number and cost taken from intent extras, and opens the
 * bank payment page when the bank row is tapped. Back does not simply close the screen: it returns
 * to the member cart or the guest cart, chosen by whether a decrypted user code exists.
 */
package com.taldabex.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yuetaowang.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class Activity_Commit_Pay extends BaseActivity {
	private TextView numberView;
	private TextView costView;
	private LinearLayout bankPostLayout;

	public void exitbutton0(View v) {
		finish();
	}

	public void exitbutton1(View v) {
		finish();
	}

	@Override
	public void onBackPressed() {

		Intent in = new Intent();
		SharedPreferences sharedPref = this.getApplicationContext()
				.getSharedPreferences("userinfo", MODE_PRIVATE);
		String userCode = "";
		try {
			userCode = CryptoUtil.decrypt("supervisor", sharedPref.getString("UserCode", ""));
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (userCode.length() > 0) {
			in.setClass(getApplicationContext(), Activity_cartshow.class);
			in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(in);
		} else {
			in.setClass(getApplicationContext(), CartActivity.class);
			in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(in);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_order_bankpay);
		numberView = (TextView) findViewById(R.id.tv_commit_number);
		costView = (TextView) findViewById(R.id.tv_commit_cost);

		bankPostLayout = (LinearLayout) findViewById(R.id.layout_bank_post);
		BankPostClickListener bankPostClickListener = new BankPostClickListener(
				Activity_Commit_Pay.this);
		bankPostLayout.setOnClickListener(bankPostClickListener);

		Intent intent = getIntent();
		String strPayNumber = intent.getStringExtra("PayNumber");
		// PayCost must be present and numeric once the ￥ sign is dropped. For example, "￥12.5"
		// parses to 12.5 and the #0.00 pattern shows "12.50元"; the leading 0 in the pattern turns
		// 0.5 into "0.50".
		String strPayCost = intent.getStringExtra("PayCost");
		DecimalFormat df = new DecimalFormat("#0.00");
		strPayCost = strPayCost.replace("￥", "");
		double dblPayCost = Double.parseDouble(strPayCost);

		strPayCost = df.format(dblPayCost);
		numberView.setText(strPayNumber);
		costView.setText(strPayCost + "元");

		SharedPreferences sharedPref = this.getSharedPreferences("userinfo",
				MODE_PRIVATE);

		String userCode = "";
		try {
			userCode = CryptoUtil.decrypt("supervisor",sharedPref.getString("UserCode", ""));
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	List addresses = new ArrayList();

}
