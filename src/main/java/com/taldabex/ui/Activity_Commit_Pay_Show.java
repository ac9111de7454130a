/*
 * Lets the user pick a payment method for the order being committed from a two-option radio group.
 * Its changes go to a listener that holds this activity. The order state comes from the
 * Application object, taps on the outer panel go to a hint listener, and any touch that no view
 * consumed closes the screen.
 */
package com.taldabex.ui;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.pelvaro.bookshop.utils.Data;
import com.yuetaowang.R;

import java.util.ArrayList;
import java.util.List;

public class Activity_Commit_Pay_Show extends BaseActivity {
	List addresses = new ArrayList();

	private RadioGroup radioGroup = null;
	RadioButton radio0Button = null;
	RadioButton radio1Button = null;
	private LinearLayout showLayout;

	OrderCommitHandler dataHolder = null;

	public void exitbutton0(View v) {
		finish();
	}

	public void exitbutton1(View v) {
		finish();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		finish();
		return true;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_commit_pay_show);

		// The cast needs the app's Application class to be Data; the invoice, e-money and
		// transport screens call this same getter.
		Data data = (Data) getApplication();
		dataHolder = data.getOrderCommitHandler();

		radioGroup = (RadioGroup) findViewById(R.id.radioGroup1);
		radio0Button = (RadioButton) findViewById(R.id.radio0);
		radio1Button = (RadioButton) findViewById(R.id.radio1);
		PayMethodChangeListener listener = new PayMethodChangeListener(
				Activity_Commit_Pay_Show.this);
		radioGroup.setOnCheckedChangeListener(listener);
		SharedPreferences sharedPref = this.getSharedPreferences("userinfo",
				MODE_PRIVATE);
		try {
			String userCode = CryptoUtil.decrypt("supervisor",sharedPref.getString("UserCode", ""));
		} catch (Exception e) {
			e.printStackTrace();
		}
		showLayout = (LinearLayout) findViewById(R.id.commit_address_show);
		PayShowHintListener hintListener = new PayShowHintListener(
				Activity_Commit_Pay_Show.this);
		showLayout.setOnClickListener(hintListener);
	}

}
