/*
 * On click, starts OrderCheckThread for the order number shown on screen; its reply arrives at the
 * handler as what 7 or 8.
 */
package com.taldabex.ui;

import android.view.View;

public final class RefundClickListener implements View.OnClickListener {
    private Activity_Order_DetailInfo activity;

    public RefundClickListener(Activity_Order_DetailInfo activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        OrderCheckThread checkThread = new OrderCheckThread(this.activity);
        // The display label is removed first.
        checkThread.orderNumber = this.activity.orderNumberView.getText().toString().replace("订单编号：", "");
        checkThread.start();
    }
}
