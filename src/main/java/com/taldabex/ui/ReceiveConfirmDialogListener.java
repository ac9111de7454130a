/*
 * Runs when the user confirms receipt. It shows the loading indicator and starts
 * ReceiveOrderThread with the "ONumber" of the cart row at the listener's position.
 */
package com.taldabex.ui;

import android.content.DialogInterface;

final class ReceiveConfirmDialogListener implements DialogInterface.OnClickListener {
    private ReceiveConfirmListener listener;

    ReceiveConfirmDialogListener(ReceiveConfirmListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        this.listener.page.activity.showLoading();
        ReceiveOrderThread receiveOrderThread = new ReceiveOrderThread(this.listener.page.activity);
        // The order number is read when the dialog is confirmed, from cartList as it stands at
        // that moment.
        receiveOrderThread.orderNumber = this.listener.page.activity.cartList.get(this.listener.position).get("ONumber");
        receiveOrderThread.start();
    }
}
