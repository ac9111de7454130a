/*
 * Shows the rack screen. It binds the rack code and name views, the remarks box and the ISBN query
 * button, wires the five bottom tabs to their navigation listeners, and shows a cart badge from
 * the stored count. The rack code arrives as an intent extra, is displayed at once, and is handed
 * as the barcode to a background shelf query that starts while the loading indicator is up.
 */
package com.taldabex.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.yuetaowang.R;

public class Activity_CallManager extends BaseActivity {
	
	String rackCode;
	TextView rackCodeView;
	TextView rackNameView;
	EditText remarksEdit;
	private Button isbnQueryButton;
	String rackManagerCodes;
	
	Handler handler = new CallManagerHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_call);
		rackCodeView = (TextView) findViewById(R.id.tv_rackcode);
		rackNameView = (TextView) findViewById(R.id.tv_rackname);
		remarksEdit = (EditText) findViewById(R.id.edit_remarks);

		isbnQueryButton = (Button) findViewById(R.id.ButtonISBNQuery);

		homeTab = (RadioButton) findViewById(R.id.radiobtn_home);
		classTab = (RadioButton) findViewById(R.id.radiobtn_class);
		cartTab = (RadioButton) findViewById(R.id.radiobtn_cart);
		userTab = (RadioButton) findViewById(R.id.radiobtn_user);
		moreTab = (RadioButton) findViewById(R.id.radiobtn_more);
		BackToMainListener lst = new BackToMainListener(this);
		homeTab.setOnClickListener(lst);
		ClassClickListener lstCategory = new ClassClickListener(this);
		classTab.setOnClickListener(lstCategory);
		CartClickListener lstCart = new CartClickListener(this);
		cartTab.setOnClickListener(lstCart);
		PersonalClickListener lstPersonal = new PersonalClickListener(this);
		userTab.setOnClickListener(lstPersonal);
		MoreClickListener lstMore = new MoreClickListener(this);
		moreTab.setOnClickListener(lstMore);
		SharedPreferences sharedPref = this.getApplicationContext()
				.getSharedPreferences("userinfo", MODE_PRIVATE);
		// The badge appears only for a non-empty count other than "0": a stored "3" shows it,
		// while the "" default or "0" leaves the cart tab plain.
		String baseCartCount = sharedPref.getString("BaseCartCount", "");

		if (baseCartCount != null && !baseCartCount.equals("")
				&& !baseCartCount.equals("0"))
			showTipView(cartTab, baseCartCount);

		CallManagerClickListener callListener = new CallManagerClickListener(
				Activity_CallManager.this);
		isbnQueryButton.setOnClickListener(callListener);
		// Shown before the shelf query thread starts, so it is already visible while that thread
		// runs.
		showLoading();

		Intent intent = getIntent();
		// The rack code comes from the "testIntent" extra and is both displayed and used as the
		// query thread's barcode, so the screen and the query carry the same value.
		rackCode = intent.getStringExtra("testIntent");
		rackCodeView.setText(rackCode);
		QueryShelfThread queryShelfThread = new QueryShelfThread(this);
		// Assigned before start(), which guarantees the new thread sees this barcode when it runs.
		queryShelfThread.barcode = rackCode;
		queryShelfThread.start();

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}

}
