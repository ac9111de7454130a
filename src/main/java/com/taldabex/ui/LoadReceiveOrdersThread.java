/*
 * Worker that loads the awaiting-receipt orders for userCode into activity.orderList, then posts
 * that same list as message 2 only when it is non-empty; an empty list posts nothing.
 */
package com.taldabex.ui;

import com.pelvaro.bookshop.utils.ShopApiClient;

final class LoadReceiveOrdersThread extends Thread {
	String userCode;
    private Activity_Order_Wait_Receive activity;

    LoadReceiveOrdersThread(Activity_Order_Wait_Receive activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.orderList = new ShopApiClient().getWaitReceiveOrders(userCode);
		if (activity.orderList.size() > 0)
			activity.handler.obtainMessage(2,activity.orderList)
					.sendToTarget();
		}
}
