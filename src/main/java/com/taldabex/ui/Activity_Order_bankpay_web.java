/*
 * Hosts a WebView for bank payment. onCreate reads the "PayNumber" extra, decrypts the stored user
 * code into userCode, enables JavaScript and starts PayVerifyCodeThread with this activity. The
 * back button starts hidden, and the back key is redirected to MainActivity.
 */
package com.taldabex.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import com.yuetaowang.R;

public class Activity_Order_bankpay_web extends BaseActivity {
	
	WebView webView;
	String payNumber;
	String userCode;
	Button backButton;
	
	Handler handler = new PayResultHandler(this);
	
	/**
	 * super is not called, so the back key does not close this screen by itself. MainActivity is
	 * started with FLAG_ACTIVITY_CLEAR_TOP in both branches, which removes the activities above an
	 * existing MainActivity in the task.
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
		// If decrypting throws, customerCode stays "" and the else branch runs.
		if( customerCode.length()>0 ) {    
			intent.setClass(this.getApplicationContext(),MainActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);  
		} else {
			intent.setClass(this.getApplicationContext(),MainActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);     			  
		}
	}  
  
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_order_bankpay_web);
		showLoading();
		
		backButton = (Button) findViewById(R.id.btn_gotomain);
		backButton.setOnClickListener(new BackToMainListener(this));
		backButton.setVisibility(View.GONE);
		
		Intent intent = getIntent();
		payNumber = intent.getStringExtra("PayNumber");
		
		SharedPreferences sharedPreferences = this.getSharedPreferences("userinfo", Activity.MODE_PRIVATE);
		try{
		  String keyStr = "supervisor";
		  String srcStr =sharedPreferences.getString("UserCode", "");      
		  // userCode stays null if decrypt throws, since the exception is only printed.
		  userCode  = CryptoUtil.decrypt(keyStr,srcStr);   
		}catch(Exception e){
		  e.printStackTrace();
		}
		
		webView = (WebView)findViewById(R.id.sign_webview);
		// JavaScript is turned on before the thread starts and before any page is loaded into the
		// view.
		webView.getSettings().setJavaScriptEnabled(true); 
		new PayVerifyCodeThread(this).start();
		  
	}
	
   
	
}
