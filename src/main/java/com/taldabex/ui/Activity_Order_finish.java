/*
 * Shows the payment-finished screen. onCreate reads "PayNumber" and "PayCost" from the Intent,
 * formats the cost to two decimals with a yuan suffix, wires the five bottom tabs and the finish
 * button, and decrypts the stored user code. The back key is redirected to one of two cart
 * screens, chosen by whether that code decrypts to a non-empty string.
 */
package com.taldabex.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

import com.yuetaowang.R;

import java.text.DecimalFormat;

public class Activity_Order_finish extends BaseActivity {
	private TextView orderNumberView;
	private TextView costView;
	
	private Button finishButton;
	
	/**
	 * Only calls finish(). Its public (View) signature is the form an android:onClick layout
	 * attribute calls.
	 */
	public void exitbutton0(View v) {
	    finish();
	}

	/**
	 * Same as exitbutton0: closes this activity.
	 */
	public void exitbutton1(View v) {
	    finish();
	} 
	
	/**
	 * super is not called, so back does not close the screen. A non-empty decrypted user code
	 * opens Activity_cartshow, and an empty one opens CartActivity, both with
	 * FLAG_ACTIVITY_CLEAR_TOP. A decrypt failure leaves customerCode "" and so picks CartActivity.
	 */
	@Override 
	public void onBackPressed() {
		
		Intent intent = new Intent();
		String customerCode = "";
		SharedPreferences sharedPreferences = this.getApplicationContext().getSharedPreferences("userinfo",Activity.MODE_PRIVATE);  
		try {
			customerCode=CryptoUtil.decrypt("supervisor",sharedPreferences.getString("UserCode", ""));       
		} catch (Exception e) {
			e.printStackTrace(); 
		} 
		if( customerCode.length()>0 ) {    
			intent.setClass(this.getApplicationContext(),Activity_cartshow.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);  
        
         } else {
			intent.setClass(this.getApplicationContext(),CartActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);     			  
		} 
		
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_order_pay_finish);
		
		orderNumberView=(TextView) this.findViewById(R.id.tv_order_number);
		costView=(TextView) this.findViewById(R.id.tv_order_cost);
		
		Intent intent = getIntent();
		String onumber = intent.getStringExtra("PayNumber");
		String costStr = intent.getStringExtra("PayCost");
		
		DecimalFormat df = new DecimalFormat("#0.00");
		// PayCost may carry a "￥" prefix: "￥12.5" becomes "12.50", shown as "12.50元". A missing
		// extra throws NullPointerException, and non-numeric text throws NumberFormatException.
		String price = df.format(Double.parseDouble(costStr.replace("￥","")));
		
		orderNumberView.setText(onumber);
		costView.setText(price+"元");
		
		homeTab = (RadioButton) this.findViewById(R.id.radiobtn_home);
		classTab = (RadioButton) this.findViewById(R.id.radiobtn_class);
		cartTab = (RadioButton) this.findViewById(R.id.radiobtn_cart);
		userTab = (RadioButton) this.findViewById(R.id.radiobtn_user);
		moreTab = (RadioButton) this.findViewById(R.id.radiobtn_more);			
		
		finishButton=(Button) this.findViewById(R.id.btn_order_finish);
		
		BackToMainListener homeListener = new BackToMainListener(this);
		homeTab.setOnClickListener(homeListener);
		
		ClassClickListener classTabListener = new ClassClickListener(this);
		classTab.setOnClickListener(classTabListener);

		CartClickListener cartTabListener = new CartClickListener(this);
		cartTab.setOnClickListener(cartTabListener);

		PersonalClickListener userTabListener = new PersonalClickListener(this);
		userTab.setOnClickListener(userTabListener);

		MoreClickListener moreTabListener = new MoreClickListener(this);
		moreTab.setOnClickListener(moreTabListener);
		
		// The finish button gets its own listener, separate from the home tab's
		// BackToMainListener.
		finishButton.setOnClickListener(new OrderFinishHomeClickListener(this));
		
		SharedPreferences sharedPreferences = this.getSharedPreferences("userinfo", Activity.MODE_PRIVATE);
		// Decrypt errors are printed and onCreate completes normally.
		try{
		  String keyStr = "supervisor";
		  String srcStr =sharedPreferences.getString("UserCode", "");      
		  CryptoUtil.decrypt(keyStr,srcStr);    
		}catch(Exception e){
		  e.printStackTrace();
		}
	}

}
