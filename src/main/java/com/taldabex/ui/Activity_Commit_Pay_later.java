/*
 * Shows a pay-later order. The order number from the PayNumber extra is displayed and given to two
 * background threads, a retry commit and a commit, which are both started here. The cost and the
 * two related labels are hidden, and the bank row opens the bank payment page. Back returns to the
 * member cart or the guest cart, chosen by the decrypted user code.
 */
package com.taldabex.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yuetaowang.R;

import java.util.ArrayList;
import java.util.List;

public class Activity_Commit_Pay_later extends BaseActivity {
	private TextView numberView;
	private LinearLayout bankPostLayout;
	TextView yzfView;
	TextView amountCostView;
	TextView costView;
	List addresses = new ArrayList();
	Handler handler = new PayLaterHandler(this);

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
		setContentView(R.layout.activity_order_bankpay_later);
		yzfView = (TextView) findViewById(R.id.tv_yzf);
		amountCostView = (TextView) findViewById(R.id.tv_amount_cost);
		numberView = (TextView) findViewById(R.id.tv_commit_number);
		costView = (TextView) findViewById(R.id.tv_commit_cost);
		yzfView.setVisibility(View.GONE);
		amountCostView.setVisibility(View.GONE);

		bankPostLayout = (LinearLayout) findViewById(R.id.layout_bank_post);
		PayLaterBankPostListener bankPostClickListener = new PayLaterBankPostListener(
				Activity_Commit_Pay_later.this);
		bankPostLayout.setOnClickListener(bankPostClickListener);
		Intent intent = getIntent();
		String strPayNumber = intent.getStringExtra("PayNumber");
		numberView.setText(strPayNumber);
		// Each thread gets payLaterCode before start(), which guarantees it sees that value. The
		// two threads run concurrently, so nothing here orders the retry commit before or after
		// the commit.
		PayLaterRetryCommitThread retrycommitthread = new PayLaterRetryCommitThread(
				Activity_Commit_Pay_later.this);
		retrycommitthread.payLaterCode = strPayNumber;
		retrycommitthread.start();
		PayLaterCommitThread payLaterCommitThread = new PayLaterCommitThread(
				Activity_Commit_Pay_later.this);
		payLaterCommitThread.payLaterCode = strPayNumber;
		payLaterCommitThread.start();

		SharedPreferences sharedPref = this.getSharedPreferences("userinfo",
				MODE_PRIVATE);
		String userCode = "";
		try {
			userCode = CryptoUtil.decrypt("supervisor", sharedPref.getString("UserCode", ""));
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

}
