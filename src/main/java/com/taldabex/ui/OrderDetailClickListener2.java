package com.taldabex.ui;

import android.content.Intent;
import android.view.View;

import java.util.HashMap;

final class OrderDetailClickListener2 implements View.OnClickListener {
    private OrderListAdapter3 owner;
    private int position;

    OrderDetailClickListener2(OrderListAdapter3 owner, int position) {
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
