/*
 * Web page with a title bar. The heading comes from the strtitle extra, and the WebView loads the
 * testIntent extra.
 */
package com.taldabex.ui;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import com.yuetaowang.R;

/**
 * 网页专区：加载 testIntent 指定的地址，标题为 strtitle
 */
public class Activity_Signlink extends BaseActivity {
	private WebView webView;
	private TextView titleText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_signlink);
		titleText = (TextView) findViewById(R.id.tv_signlink_title);
		titleText.setText(getIntent().getStringExtra("strtitle"));
		webView = (WebView) findViewById(R.id.signlink_webview);
		// JavaScript is switched on before loadUrl, so scripts on the first page run.
		webView.getSettings().setJavaScriptEnabled(true);
		webView.loadUrl(getIntent().getStringExtra("testIntent"));
		// Focus moves to the WebView, so form fields on the page can take typing.
		webView.requestFocus();
	}
}
