/*
 * Keeps link navigation inside the WebView. Each requested URL is loaded into the same view, and
 * returning true tells WebView not to handle that navigation itself.
 */
package com.taldabex.ui;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 系统默认会通过手机浏览器打开网页，为了能够直接通过WebView显示网页，则必须设置
 */
final class UrlOverrideWebViewClient extends WebViewClient {
	UrlOverrideWebViewClient(GoodDetailActivity goodDetailActivity) {
	}

	@Override
	public final boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url);
		return true;
	}
}
