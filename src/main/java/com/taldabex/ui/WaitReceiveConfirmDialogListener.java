/*
 * Handles the confirming button of the receive dialog by showing the loading indicator and
 * starting a WaitReceiveOrderThread, which replies through the activity's handler with message 1
 * or 4.
 */
package com.taldabex.ui;

import android.content.DialogInterface;

final class WaitReceiveConfirmDialogListener implements DialogInterface.OnClickListener {
    private ReceiveClickListener owner;

    WaitReceiveConfirmDialogListener(ReceiveClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        owner.holder.orderActivity.showLoading();
        WaitReceiveOrderThread thread = new WaitReceiveOrderThread(owner.holder.orderActivity);
        // The order number is looked up at tap time from the stored position and set before
        // start(), because run() reads it.
        thread.orderNumber = owner.holder.orderActivity.orderList.get(owner.position).get("ONumber");
        thread.start();
    }
}
