/*
 * Applies amount updates posted to this handler onto the pay-later screen. Message 0 carries an
 * amount string, and message 1 carries a cost. Values are formatted to two decimals with a ￥
 * prefix and are not divided by 100.
 */
package com.taldabex.ui;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import java.text.DecimalFormat;

final class PayLaterHandler extends Handler {
    private Activity_Commit_Pay_later activity;

    PayLaterHandler(Activity_Commit_Pay_later activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message message) {
        switch (message.what) {
            case 0:
                // Case 0 casts obj to String, so a non-String obj throws. An amount of zero or
                // less leaves yzfView and amountCostView as they were. E.g. "12.5" shows "￥12.50"
                // and makes both views visible.
                if (Double.parseDouble((String) message.obj) > 0.0d) {
                    DecimalFormat decimalFormat = new DecimalFormat("#0.00");
                    this.activity.amountCostView.setText("￥" + decimalFormat.format(Double.parseDouble(message.obj.toString())));
                    this.activity.yzfView.setVisibility(View.VISIBLE);
                    this.activity.amountCostView.setVisibility(View.VISIBLE);
                    return;
                }
                return;
            case 1:
                DecimalFormat decimalFormat2 = new DecimalFormat("#0.00");
                // There is no zero check here, so "0" shows "￥0.00".
                this.activity.costView.setText("￥" + decimalFormat2.format(Double.parseDouble(message.obj.toString())));
                return;
            default:
                return;
        }
    }
}
