/*
 * Shows a registration page in a WebView with JavaScript enabled, with navigation handed to a
 * custom WebViewClient that receives this activity. The enclosing scroll view is moved to the top
 * after loading begins, and any touch that no view consumes closes the screen.
 */
package com.taldabex.ui;

import android.os.Bundle;
import android.view.MotionEvent;
import android.webkit.WebView;
import android.widget.ScrollView;

import com.yuetaowang.R;

public class Activity_Member_register_xy extends BaseActivity {
	private ScrollView scrollView;
	private WebView contentWebView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_member_register_xy);
		scrollView = (ScrollView) findViewById(R.id.scrollView1);
		
		contentWebView = (WebView) findViewById(R.id.content_webview);
		contentWebView.getSettings().setJavaScriptEnabled(true);
		contentWebView.loadUrl("http://www.bookstore.example/regpro.html");
		contentWebView.requestFocus();
		contentWebView.setWebViewClient(new UrlLoadingWebViewClient(this));
		scrollView.smoothScrollTo(0, 0);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		finish();
		return true;
	}

}
