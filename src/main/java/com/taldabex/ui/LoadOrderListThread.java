/*
 * Fetches every order for userCode off the UI thread, stores the list in the activity's cartList
 * and posts it to the activity's handler as message 2.
 */
package com.taldabex.ui;

import com.pelvaro.bookshop.utils.ShopApiClient;

final class LoadOrderListThread extends Thread {
    /**
     * Must be set before start(); run passes it to getAllOrders.
     */
    String userCode;
    private Activity_Order_All activity;

    LoadOrderListThread(Activity_Order_All activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void run() {
        ShopApiClient api = new ShopApiClient();
        this.activity.cartList = api.getAllOrders(this.userCode);
        // An empty result posts nothing, so the handler hears back only when orders exist.
        if (this.activity.cartList.size() > 0) {
            this.activity.handler.obtainMessage(2, this.activity.cartList).sendToTarget();
        }
    }
}
