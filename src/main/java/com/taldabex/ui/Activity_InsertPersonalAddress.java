/*
 * Creates a delivery address. It binds the province, city and country spinners and the name,
 * detail and contact fields, starts a background thread for the province list, and wires the
 * submit button and the five bottom tabs to their listeners. A cart badge is shown from the stored
 * count. The strAddressStatus extra decides where back leads, so the same form serves both the
 * order-commit address list and the personal address list.
 */
package com.taldabex.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;

import com.yuetaowang.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Activity_InsertPersonalAddress extends BaseActivity {
	/**
	 * Defaults to "0", but onCreate replaces it with the strAddressStatus extra; only "1" counts
	 * as coming from the commit address list.
	 */
	String addressStatus = "0";
	List<HashMap<String, String>> provinces = new ArrayList<HashMap<String, String>>();
	List<HashMap<String, String>> cities = new ArrayList<HashMap<String, String>>();

	Spinner provinceSpinner;
	Spinner citySpinner;
	Spinner countrySpinner;

	String province;
	String city;
	String country;

	EditText nameEdit;
	EditText detailAddressEdit;
	EditText contactEdit;

	private Button updateButton;
	Handler handler = new AddressMessageHandler(this);

	@Override
	public void onBackPressed() {
		if(addressStatus.equals("1")){
			Intent in = new Intent();
			in.setClass(getApplicationContext(), Activity_Commit_Address_Show.class);
			in.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
			startActivity(in);
		}else{
		Intent in = new Intent();
		in.setClass(getApplicationContext(), Activity_PersonalAddress.class);
		in.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
		startActivity(in);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_personal_createreceive_address);
		Intent intent = getIntent();
		addressStatus = intent.getStringExtra("strAddressStatus");

		ProvinceListThread provinceThread = new ProvinceListThread(Activity_InsertPersonalAddress.this);
		provinceThread.start();
		homeTab = (RadioButton) findViewById(R.id.radiobtn_home);
		classTab = (RadioButton) findViewById(R.id.radiobtn_class);
		cartTab = (RadioButton) findViewById(R.id.radiobtn_cart);
		userTab = (RadioButton) findViewById(R.id.radiobtn_user);
		moreTab = (RadioButton) findViewById(R.id.radiobtn_more);

		provinceSpinner = (Spinner) findViewById(R.id.spinner_province);
		citySpinner = (Spinner) findViewById(R.id.spinner_city);
		countrySpinner = (Spinner) findViewById(R.id.spinner_country);
		nameEdit = (EditText) findViewById(R.id.person_name);
		detailAddressEdit = (EditText) findViewById(R.id.person_detail_address);
		contactEdit = (EditText) findViewById(R.id.person_contact);
		updateButton = (Button) findViewById(R.id.btn_addressupdate);

		AddressSubmitClickListener submitListener = new AddressSubmitClickListener(
				Activity_InsertPersonalAddress.this);
		updateButton.setOnClickListener(submitListener);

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
		// The badge is shown only for a count that is neither empty nor "0": for example, "2"
		// shows it and the "" default does not.
		String baseCartCount = sharedPref.getString("BaseCartCount", "");

		if (baseCartCount != null && !baseCartCount.equals("")
				&& !baseCartCount.equals("0"))
			showTipView(cartTab, baseCartCount);
	}

}
