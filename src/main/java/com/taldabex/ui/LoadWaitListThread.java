/*
 * Fetches the orders waiting for pickup for userCode off the UI thread. It stores them in the
 * activity's orderList and posts them to the activity's handler as message 2.
 */
package com.taldabex.ui;

import com.pelvaro.bookshop.utils.ShopApiClient;

final class LoadWaitListThread extends Thread {
    String userCode;
    private Activity_Order_Wait_ZhiTi activity;

    LoadWaitListThread(Activity_Order_Wait_ZhiTi activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void run() {
        ShopApiClient api = new ShopApiClient();
        this.activity.orderList = api.getPickupWaitOrders(this.userCode);
        // An empty list posts nothing; userCode must be set before start().
        if (this.activity.orderList.size() > 0) {
            this.activity.handler.obtainMessage(2, this.activity.orderList).sendToTarget();
        }
    }
}
