package com.taldabex.ui;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import com.yuetaowang.R;

/**
 * 支付密码找回: the shop's pay-password page in a WebView, as activity_find_password does for the
 * login password.
 */
public class Activity_find_paypwd extends Activity {
	private WebView webView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_webmain);
		webView = (WebView) findViewById(R.id.webview_main);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.loadUrl("http://m.books.example/set_safe.aspx");
		webView.requestFocus();
		webView.setWebViewClient(new FindPasswordWebViewClient(this));
	}
}
