/*
 * Runs when the cancel dialog's positive button is pressed: shows the loading indicator and starts
 * CancelPickupOrderThread for the chosen row's order.
 */
package com.taldabex.ui;

import android.content.DialogInterface;

import java.util.HashMap;

final class CancelOrderConfirmListener implements DialogInterface.OnClickListener {
    private CancelOrderClickListener owner;

    CancelOrderConfirmListener(CancelOrderClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface d, int which) {
        owner.adapter.activity.showLoading();
        CancelPickupOrderThread thread = new CancelPickupOrderThread(owner.adapter.activity);
        // orderNumber is set before start() so the worker sees it; it is the "ONumber" entry of
        // the row's map in orderList.
        thread.orderNumber = (String) ((HashMap) owner.adapter.activity.orderList.get(owner.position)).get("ONumber");
        thread.start();
    }
}
