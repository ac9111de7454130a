/*
 * Fetches a user's unpaid orders on a background thread, stores them on the unpaid-orders screen
 * and hands a non-empty result to that screen's handler as message 2.
 */
package com.taldabex.ui;

import android.os.Message;

import com.pelvaro.bookshop.utils.ShopApiClient;

final class OrderNopayLoadThread extends Thread {
	private Activity_Order_Nopay nopayActivity;
	/**
	 * Set this before start, because run reads it only on the worker thread.
	 */
	String userCode;
	OrderNopayLoadThread(Activity_Order_Nopay activity_order_nopay) {
		this.nopayActivity = activity_order_nopay;
	}

	public final void run()	{
		ShopApiClient util = new ShopApiClient();
		nopayActivity.orderList = util.getUnpaidOrders(userCode);
		// An empty result posts nothing, so the handler never hears about it.
		if (nopayActivity.orderList.size() > 0) {
			Message msg = nopayActivity.handler.obtainMessage(2,nopayActivity.orderList);  
	        msg.sendToTarget();
		}
			
	}
}
