/*
 * Drives the bank payment page on the UI thread. Message 1 renders the HTML in msg.obj inside the
 * activity's WebView, message 2 starts SubmitPayThread with msg.obj as the verify code, and
 * message 3 shows a network error toast.
 */
package com.taldabex.ui;

import android.os.Handler;
import android.os.Message;

final class PayResultHandler extends Handler {
    Activity_Order_bankpay_web activity;

    PayResultHandler(Activity_Order_bankpay_web activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                this.activity.webView.getSettings().setDefaultTextEncodingName("UTF-8");
                // The base URL makes relative links and resources in the returned HTML resolve
                // against the shop site.
                this.activity.webView.loadDataWithBaseURL("http://m.books.example/", msg.obj.toString(), "text/html", "UTF-8", null);
                this.activity.webView.requestFocus();
                this.activity.webView.setWebViewClient(new PayWebViewClient(this));
                break;
            case 2:
                SubmitPayThread thread = new SubmitPayThread(this.activity);
                thread.verifyCode = msg.obj.toString();
                thread.start();
                break;
            case 3:
                this.activity.showToast("没有检查到网络,请核对你的网络连接！");
                break;
            default:
                break;
        }
    }
}
