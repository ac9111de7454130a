/*
 * Loads every URL the WebView navigates to in that same WebView and returns true, so links stay
 * inside it. The activity argument is ignored.
 */
package com.taldabex.ui;

import android.webkit.WebView;
import android.webkit.WebViewClient;

final class UrlLoadingWebViewClient extends WebViewClient {
		UrlLoadingWebViewClient(Activity_Member_register_xy activity) {}

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			view.loadUrl(url);
			return true;
		}
	}
