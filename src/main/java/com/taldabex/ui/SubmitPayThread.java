/*
 * Posts the payment form for the activity's pay number and user code off the UI thread. The
 * response body goes to the activity's handler as message 1. If encoding the form, sending the
 * request or reading the response throws, message 3 is sent instead.
 */
package com.taldabex.ui;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;

final class SubmitPayThread extends Thread {
    /**
     * Set before start(); sent as the vcode form field.
     */
    String verifyCode;
    private Activity_Order_bankpay_web activity;

    SubmitPayThread(Activity_Order_bankpay_web activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void run() {
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("number", this.activity.payNumber));
        params.add(new BasicNameValuePair("usercode", this.activity.userCode));
        // The source field is always "1" here.
        params.add(new BasicNameValuePair("source", "1"));
        params.add(new BasicNameValuePair("vcode", this.verifyCode));
        try {
            // The four fields are form-URL-encoded as UTF-8 and sent in a single POST.
            HttpEntity httpentity = new UrlEncodedFormEntity(params, "UTF-8");
            HttpPost httppost = new HttpPost("http://m.books.example/order_pay.aspx");
            httppost.setEntity(httpentity);
            String result = EntityUtils.toString(new DefaultHttpClient().execute(httppost).getEntity());
            this.activity.handler.obtainMessage(1, result).sendToTarget();
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure, such as having no network, ends as message 3 with no body attached.
            this.activity.handler.sendEmptyMessage(3);
        }
    }
}
