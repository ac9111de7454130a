/*
 * Watches navigation in the bank payment WebView. It hides the loading indicator when a page
 * finishes and reveals the activity's back button when the payment result page starts loading. It
 * also keeps links inside the WebView while sending the pay-password and order-list pages to
 * native screens. It reaches the activity through the PayResultHandler that created it.
 */
package com.taldabex.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class PayWebViewClient extends WebViewClient {
    private PayResultHandler handler;

    PayWebViewClient(PayResultHandler handler) {
        super();
        this.handler = handler;
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        this.handler.activity.dismissLoading();
    }

    @Override
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        // Show the back button once the payment result page is reached
        if (url.length() == 44 && url.equals("http://m.books.example/order_pay_result.aspx")) {
            this.handler.activity.backButton.setVisibility(View.VISIBLE);
        }
        // The length check guards substring(0, 57), which would throw on a shorter URL; the match
        // covers the result page carrying an out_trade_no query.
        if (url.length() > 56 && url.substring(0, 57).equals("http://m.books.example/order_pay_result.aspx?out_trade_no")) {
            this.handler.activity.backButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        // The link is loaded here and true is returned, so the WebView handles every link itself
        // instead of passing it to another app.
        view.loadUrl(url);
        if (url.length() > 0) {
            if (url.equals("http://m.books.example/set_safe.aspx") || url.equals("http://m.books.example/login.aspx?isreturn=yes&sourceform=set_safe.aspx")) {
                // For the pay-password page or its login redirect, loading is stopped and
                // Activity_find_paypwd is opened in its place.
                this.handler.activity.webView.stopLoading();
                Intent intent = new Intent();
                intent.setClass(this.handler.activity.getApplicationContext(), Activity_find_paypwd.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                this.handler.activity.startActivity(intent);
            }
            if (url.equals("http://m.books.example/order_list.aspx") || url.equals("http://m.books.example/login.aspx?isreturn=yes&sourceform=order_list.aspx")) {
                // For the order list page or its login redirect, loading is stopped and the user
                // is sent to MainActivity.
                this.handler.activity.webView.stopLoading();
                Intent intent = new Intent();
                intent.setClass(this.handler.activity.getApplicationContext(), MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                this.handler.activity.startActivity(intent);
            }
        }
        return true;
    }
}
