/*
 * Lets the user choose invoice options while committing an order, through a title field, a confirm
 * button and a two-option radio group. It takes the order state from the Application object and
 * hides the c2c section. The radio change, the confirm click and the outer panel click each go to
 * a separate listener that receives this activity. Any touch that no view consumes closes the
 * screen.
 */
package com.taldabex.ui;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.pelvaro.bookshop.utils.Data;
import com.yuetaowang.R;

import java.util.ArrayList;
import java.util.List;

public class Activity_Commit_Bill_Show extends BaseActivity {
	EditText billTopEdit;
	private Button billButton;
	private LinearLayout addressShowLayout;

	String noInvoiceText = "  不开发票";

	OrderCommitHandler dataHolder = null;
	LinearLayout c2cLayout;

	/**
	 * Both exit methods only finish; their View parameter gives the signature a layout onClick
	 * attribute needs.
	 */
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

		setContentView(R.layout.activity_commit_bill_show);

		billTopEdit = (EditText) findViewById(R.id.edt_billtop);
		billButton = (Button) findViewById(R.id.btn_bill);
		c2cLayout = (LinearLayout) findViewById(R.id.linearLayoutc2c);
		// The cast requires the app's Application class to be Data; the e-money, payment-method
		// and transport screens call the same getter for their order handler.
		Data data = (Data) getApplication();
		dataHolder = data.getOrderCommitHandler();

		c2cLayout.setVisibility(View.GONE);
		BillConfirmClickListener billConfirmClickListener = new BillConfirmClickListener(
				Activity_Commit_Bill_Show.this);
		billButton.setOnClickListener(billConfirmClickListener);

		// The radio group and its two buttons are looked up before the change listener is
		// attached, so the fields are already set when the first callback arrives.
		invoiceGroup = (RadioGroup) findViewById(R.id.radioGroup1);
		radio0Button = (RadioButton) findViewById(R.id.radio0);
		radio1Button = (RadioButton) findViewById(R.id.radio1);
		InvoiceTypeChangeListener listener = new InvoiceTypeChangeListener(
				Activity_Commit_Bill_Show.this);
		invoiceGroup.setOnCheckedChangeListener(listener);
		SharedPreferences sharedPref = this.getSharedPreferences("userinfo",
				MODE_PRIVATE);

		try {
			String userCode = CryptoUtil.decrypt("supervisor",sharedPref.getString("UserCode", ""));
		} catch (Exception e) {
			e.printStackTrace();
		}
		addressShowLayout = (LinearLayout) findViewById(R.id.commit_address_show);
		OutsideCloseHintListener hintListener = new OutsideCloseHintListener(
				Activity_Commit_Bill_Show.this);
		addressShowLayout.setOnClickListener(hintListener);
	}

	List addresses = new ArrayList();
	private RadioGroup invoiceGroup = null;
	RadioButton radio0Button = null;
	RadioButton radio1Button = null;

}
