/*
 * Receives the order counts posted by the fetch threads, with 1 for unpaid, 2 for awaiting receipt
 * and 3 for awaiting pickup. It shows each positive count as a tip on the matching layout through
 * showTipBottom.
 */
package com.taldabex.ui;

import android.os.Handler;
import android.os.Message;

final class OrderCountHandler extends Handler {
    private Activity_Personal_Order_Center activity;

    OrderCountHandler(Activity_Personal_Order_Center activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 1: //显示未付款订单提示
                // The empty-string check runs before parseInt; "0" shows no tip, while "3" puts a
                // tip reading 3 on nopayOrderLayout.
                if (msg.obj.toString().length() > 0) {
                    if (Integer.parseInt(msg.obj.toString()) > 0)
                        activity.showTipBottom(activity.nopayOrderLayout, msg.obj.toString());
                }
                break;
            case 2: //显示待收货订单提示
                if (msg.obj.toString().length() > 0) {
                    if (Integer.parseInt(msg.obj.toString()) > 0)
                        activity.showTipBottom(activity.waitReceiveOrderLayout, msg.obj.toString());
                }
                break;
            case 3: //显示待自提订单提示
                if (msg.obj.toString().length() > 0) {
                    if (Integer.parseInt(msg.obj.toString()) > 0)
                        activity.showTipBottom(activity.waitPickupOrderLayout, msg.obj.toString());
                }
                break;
        }
    }
}
