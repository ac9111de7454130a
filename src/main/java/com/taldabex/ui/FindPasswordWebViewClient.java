package com.taldabex.ui;

import android.app.Activity;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class FindPasswordWebViewClient extends WebViewClient {
  private Activity activity;

  FindPasswordWebViewClient (Activity activity) {
    this.activity = activity;
  }

  /**
   * Every link loads in this same WebView and true is returned. Only an exact match on the login
   * URL also finishes the activity.
   */
  public final boolean shouldOverrideUrlLoading (WebView view, String url) {
    view.loadUrl(url);

    // returning to the login page means the password flow is done
    if ( url.length() > 0 && url.equals("http://m.bookshop.example/login.aspx")) {
      activity.finish();
    }

    return true;
  }
}
