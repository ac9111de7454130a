/*
 * Per-row listener that shows a yes/no dialog on the adapter's orderActivity before confirming
 * receipt of the order at its position.
 */
package com.taldabex.ui;

import android.app.AlertDialog;
import android.view.View;

final class ReceiveClickListener implements View.OnClickListener {
    WaitReceiveOrderListAdapter holder;
    int position;

    ReceiveClickListener(WaitReceiveOrderListAdapter holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        new AlertDialog.Builder(holder.orderActivity).setTitle("确认")
        .setMessage("确定收货？")
        .setPositiveButton("是", new WaitReceiveConfirmDialogListener(this))
        .setNegativeButton("否", null)
        .show();
    }
}
