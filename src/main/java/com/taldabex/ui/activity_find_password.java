/*
 * Shows the find-password web page in a WebView with JavaScript enabled and hands its navigation
 * to FindPasswordWebViewClient.
 */
package com.taldabex.ui;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.yuetaowang.R;

public class activity_find_password extends Activity {
	private WebView webView;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_webmain);
		webView = (WebView) findViewById(R.id.webview_main);
		WebSettings webSettings = webView.getSettings();//找到WebView的配置信息，以便于加入JavaScript事件
		// WebView has JavaScript off by default, so the page's scripts run only because of this
		// call.
		webSettings.setJavaScriptEnabled(true);
		 final String url="http://m.bookstore.example/login_findpwd.aspx";
		 webView.loadUrl(url); //加载指定地址的内容，网络地址或资源地址
		webView.requestFocus();//获取焦点
		
		webView.setWebViewClient(new FindPasswordWebViewClient(this));
	}

}
