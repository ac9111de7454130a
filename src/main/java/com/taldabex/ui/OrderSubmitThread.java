/*
 * Places an order through the shop API on a background thread, using fields the caller sets before
 * start(). It reports to the activity's orderLoader: what 5 on a null reply, otherwise what 0 with
 * the reply, codes OrderCommitHandler treats as failure and as the order number to pay.
 */
package com.taldabex.ui;

import com.pelvaro.bookshop.utils.ShopApiClient;

final class OrderSubmitThread extends Thread {
	private Activity_Order_Commit activity;
	String balance;
	String cartItems;
	String couponCode;
	String remark;
	String receiverName;
	String userCode;
	String paymentMethod;
	String deliveryMethod;
	String shippingAddress;
	String shippingFee;

	OrderSubmitThread(Activity_Order_Commit activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		ShopApiClient apiClient = new ShopApiClient();
		// postText is read from the activity at run time rather than copied in beforehand.
		String result = apiClient.insertOrderInfo(this.cartItems, this.userCode, this.shippingAddress,
				this.receiverName, this.paymentMethod, this.deliveryMethod,
				this.activity.postText, this.shippingFee, this.remark,
				this.couponCode);
		if (result == null) {
			this.activity.orderLoader.sendEmptyMessage(5);
			return;
		}
		this.activity.orderLoader.obtainMessage(0, result).sendToTarget();
	}
}
