/*
 * Asks the user to confirm receipt of the order at position. The positive button hands off to
 * ReceiveConfirmDialogListener, while the negative button has no listener and only closes the
 * dialog.
 */
package com.taldabex.ui;

import android.app.AlertDialog;
import android.view.View;

final class ReceiveConfirmListener implements View.OnClickListener {
    OrderListAdapter page;
    int position;

    ReceiveConfirmListener(OrderListAdapter page, int position) {
        this.page = page;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        new AlertDialog.Builder(page.activity).setTitle("确认").setMessage("确定收货？").setPositiveButton("是", new ReceiveConfirmDialogListener(this)).setNegativeButton("否", null).show();
    }
}
