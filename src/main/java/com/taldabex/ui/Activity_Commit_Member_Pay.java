/*
 * Lets the user spend member e-money on the order. It shows loading, binds the balance view, the
 * amount field and the use button, and takes the order state from the Application object. The
 * stored user code is decrypted and passed to a balance loader thread; if decryption throws, the
 * thread still starts with an empty code. The confirm button and the outer panel go to listeners
 * that hold this activity.
 */
package com.taldabex.ui;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvaro.bookshop.utils.Data;
import com.yuetaowang.R;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Activity_Commit_Member_Pay extends BaseActivity {
	TextView memberEmoneyView;
	private Button useEmoneyButton;
	Handler handler = new BalanceHandler(this);
	private LinearLayout addressShowLayout;
	EditText useEmoneyEdit;
	OrderCommitHandler dataHolder = null;
	List addresses = new ArrayList();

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

		setContentView(R.layout.activity_member_pay);
		showLoading();
		memberEmoneyView = (TextView) findViewById(R.id.tv_member_emoney);
		useEmoneyButton = (Button) findViewById(R.id.btn_use_emoney);
		useEmoneyEdit = (EditText) findViewById(R.id.edt_use_member_emoney);
		Data data = (Data) getApplication();
		dataHolder = data.getOrderCommitHandler();
		MemberPayConfirmClickListener memberPayClickListener = new MemberPayConfirmClickListener(Activity_Commit_Member_Pay.this);
		useEmoneyButton.setOnClickListener(memberPayClickListener);

		SharedPreferences sharedPref = this.getSharedPreferences("userinfo",
				MODE_PRIVATE);
		String userCode ="";
		try {
			userCode = CryptoUtil.decrypt("supervisor",sharedPref.getString("UserCode", ""));
		} catch (Exception e) {
			e.printStackTrace();
		}
		BalanceLoadThread t = new BalanceLoadThread(
				Activity_Commit_Member_Pay.this);
		t.userCode = userCode;
		t.start();

		addressShowLayout = (LinearLayout) findViewById(R.id.commit_address_show);
		MemberPayHintListener hintListener = new MemberPayHintListener(
				Activity_Commit_Member_Pay.this);
		addressShowLayout.setOnClickListener(hintListener);
	}

	/**
	 * Accepts one or more digits, optionally followed by a dot and exactly two digits. For
	 * example, "12" and "12.50" pass, while "12.5", ".50", "-3" and "" fail. The pattern is
	 * compiled again on each call.
	 */
	public static boolean isValidAmount(String amount) {
		String regex = "^[0-9]+(\\.[0-9]{2})?$";
		Pattern pattern = Pattern.compile(regex);
		Matcher m = pattern.matcher(amount);
		return m.matches();
	}

}
