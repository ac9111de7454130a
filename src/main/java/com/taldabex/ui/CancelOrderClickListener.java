/*
 * Per-row button listener that asks the user to confirm cancelling the order at its position
 * before any request is made.
 */
package com.taldabex.ui;

import android.app.AlertDialog;
import android.view.View;

final class CancelOrderClickListener implements View.OnClickListener {
    /**
     * Package-visible so CancelOrderConfirmListener can reach the adapter's activity and the row
     * index; "否" just dismisses the dialog.
     */
    WaitPickupOrderListAdapter adapter;
    int position;

    CancelOrderClickListener(WaitPickupOrderListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        new AlertDialog.Builder(adapter.activity).setTitle("确认")
                .setMessage("确定取消该笔订单？")
                .setPositiveButton("是", new CancelOrderConfirmListener(this))
                .setNegativeButton("否", null).show();
    }
}
