/*
 * Opens Activity_Order_DetailInfo for the order at one row of the wait-pickup list, passing that
 * row's "ONumber" value under the extra key "Onumber"; CLEAR_TOP closes activities above an
 * existing detail instance.
 */
package com.taldabex.ui;

import android.content.Intent;
import android.view.View;

import java.util.HashMap;

final class PickupOrderDetailClickListener implements View.OnClickListener {
    private WaitPickupOrderListAdapter owner;
    /**
     * Captured at bind time, so orderList must not shift before the click.
     */
    private int position;

    PickupOrderDetailClickListener(WaitPickupOrderListAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent();
        intent.putExtra("Onumber", (String) ((HashMap) this.owner.activity.orderList.get(this.position)).get("ONumber"));
        intent.setClass(this.owner.activity, Activity_Order_DetailInfo.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        this.owner.activity.startActivity(intent);
    }
}
