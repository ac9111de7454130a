/*
 * Barcode lookup screen. The scan button launches capture through CaptureClickListener. The text
 * returned to onActivityResult is copied into both the result label and the ISBN field, so a scan
 * fills the same field a user could type into. onCreate also wires the five-tab bottom bar,
 * attaches the query listener and shows a cart badge from the stored BaseCartCount. showScanHint
 * is a public helper that opens a one-button dialog asking for a scan first.
 */
package com.taldabex.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.yuetaowang.R;

public class BarCodeTestActivity extends BaseActivity {
	EditText isbnEdit;

	private Button isbnQueryButton;

	private TextView scanResultView;

	public final void showScanHint()
	{
		// The dialog's only button uses AlertConfirmListener, the same listener that
		// BaseActivity.showAlert uses.
		new AlertDialog.Builder(this)
				.setTitle("提示")
				.setMessage("请扫描货号后再操作！！！")
				.setPositiveButton("确定",
						new AlertConfirmListener(this))
				.show();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Only RESULT_OK is handled, and requestCode is not checked. Any activity started from
		// here that returns OK with a result extra therefore updates both views. A cancelled scan
		// leaves them unchanged.
		if (resultCode == RESULT_OK) {
			Bundle bundle = data.getExtras();
		    String result = bundle.getString("result");
		    scanResultView.setText(result);
			isbnEdit.setText(result);
		}
	}


	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		scanResultView = (TextView) findViewById(R.id.tv_scan_result);

		homeTab = (RadioButton) findViewById(R.id.radiobtn_home);
		classTab = (RadioButton) findViewById(R.id.radiobtn_class);
		cartTab = (RadioButton) findViewById(R.id.radiobtn_cart);
		userTab = (RadioButton) findViewById(R.id.radiobtn_user);
		moreTab  = (RadioButton) findViewById(R.id.radiobtn_more);
        isbnQueryButton=(Button)findViewById(R.id.ButtonISBNQuery);
		isbnEdit=(EditText)findViewById(R.id.EditTextInputISBN);


		final Button button = (Button) findViewById(R.id.btn_scan_barcode);
		button.setOnClickListener(new CaptureClickListener(this));

		BackToMainListener hl = new BackToMainListener(this);
		homeTab.setOnClickListener(hl);

		ClassClickListener cl = new ClassClickListener(this);
		classTab.setOnClickListener(cl);

		CartClickListener catl = new CartClickListener(this);
		cartTab.setOnClickListener(catl);

		PersonalClickListener pl = new PersonalClickListener(this);
		userTab.setOnClickListener(pl);

		MoreClickListener ml = new MoreClickListener(this);
		moreTab.setOnClickListener(ml);
		SharedPreferences sharedPreferences = getApplicationContext()
				.getSharedPreferences("userinfo", Context.MODE_PRIVATE);

		// The count is stored as a string. With the empty default, a missing key behaves like a
		// count of zero.
		String baseCartCount = sharedPreferences.getString("BaseCartCount", "");

		// A badge appears only for a non-empty value other than "0"; for example, "3" puts a 3 on
		// the cart tab.
		if (baseCartCount != null
				&& !baseCartCount.equals("")
				&& !baseCartCount.equals("0")
			) {
			showTipView(cartTab, baseCartCount);
		}

		isbnQueryButton.setOnClickListener(new BarCodeSearchClickListener(this));

	}



}
