/*
 * Handles the Yes button of the order confirmation dialog. When an address is chosen and the
 * payment and delivery labels are non-empty, it either opens a check screen when member e-money is
 * in use or builds and starts an OrderSubmitThread directly; otherwise it shows one alert.
 */
package com.taldabex.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;

import com.pelvaro.bookshop.utils.Data;

final class OrderConfirmDialogListener implements DialogInterface.OnClickListener {
	private OrderSubmitClickListener owner;

	OrderConfirmDialogListener(OrderSubmitClickListener owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		Data dataManager;
		if ((!this.owner.activity.addressView.getText()
				.equals("请选择收货地址"))
				&& (this.owner.activity.payView.getText().length() > 0)
				&& (this.owner.activity.transportView.getText()
						.length() > 0)) {
			dataManager = (Data) this.owner.activity
					.getApplication();
			// getMemberPayAmount must parse as a number. A positive amount stores the activity's
			// orderLoader on the application object, opens activity_commit_check and returns
			// without submitting here.
			if (Double.parseDouble(dataManager.getMemberPayAmount()) > 0.0D) {
				dataManager.setOrderCommitHandler(this.owner.activity.orderLoader);
				Intent intent = new Intent();
				intent.setClass(this.owner.activity
						.getApplicationContext(), activity_commit_check.class);
				// NO_HISTORY keeps the check screen off the back stack.
				intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
				this.owner.activity.startActivity(intent);
				
				return;
			}

			// Direct path: every order field is read from the screen's views and the application
			// object at this moment, and userCode stays empty if decryption throws.
			OrderSubmitThread submitThread = new OrderSubmitThread(this.owner.activity);
			String userCode = "";
			SharedPreferences sharedPreferences = this.owner.activity.getSharedPreferences("userinfo", Context.MODE_PRIVATE);
			try {
				userCode = CryptoUtil.decrypt("supervisor", sharedPreferences.getString("UserCode", ""));
			} catch (Exception e) {
				e.printStackTrace();
			}
			submitThread.shippingAddress = this.owner.activity.addressView.getText().toString();
			submitThread.receiverName =  this.owner.activity.billView.getText().toString();
			submitThread.paymentMethod = this.owner.activity.payView.getText().toString();
			submitThread.deliveryMethod = this.owner.activity.transportView.getText().toString();
			// Cart text comes from the application's marketing info, HTML-escaped with ￥ signs
			// stripped, just as the postage is stripped.
			submitThread.cartItems = Activity_Order_Commit
					.escapeHtml(dataManager.getMarketingInfo()).replace("￥", "");
			submitThread.userCode = userCode;
			submitThread.shippingFee = this.owner.activity.postCostView.getText().toString().replace("￥", "");
			submitThread.balance = dataManager.getMemberPayAmount();
			submitThread.remark = this.owner.activity.remarkEdit.getText().toString();
			submitThread.couponCode = this.owner.activity.memberCode;
			submitThread.start();
			return;
		}

		// The checks run in order, so an unselected address is reported before anything else and
		// at most one alert appears per tap.
		if (this.owner.activity.addressView.getText()
				.equals("请选择收货地址")) {
			this.owner.activity.showAlert("提示", "请选择收货地址！");
			return;
		}
		if (this.owner.activity.payView.getText().toString()
				.replaceAll(" ", "").length() > 0) {
			this.owner.activity.showAlert("提示", "请选择送货方式！");
			return;
		}
		if (this.owner.activity.transportView.toString()
				.replaceAll(" ", "").length() > 0) {
			this.owner.activity.showAlert("提示", "请选择付款方式！");
			return;
		}
	}
}
