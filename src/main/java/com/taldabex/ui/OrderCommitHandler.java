/*
 * Drives the order-confirmation screen on the UI thread from message codes. Code 0 routes a placed
 * order to payment; 1 to 4 and 9 record the delivery, payment, billing, address and member-code
 * choices; 6 and 8 recompute totals; 5 reports a failed submission; and 7 starts submission.
 * Totals live as ￥-prefixed strings in views and in totalText, and are parsed back by stripping
 * the symbol.
 */
package com.taldabex.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.pelvaro.bookshop.utils.Data;

import java.text.DecimalFormat;

public final class OrderCommitHandler extends Handler {
	private Activity_Order_Commit activity;
	
	public OrderCommitHandler(Activity_Order_Commit activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message message) {
		switch (message.what) {
		case 0:
			if (this.activity.postText.equals("1")) {
				SharedPreferences.Editor editor = this.activity.getApplicationContext()
						.getSharedPreferences("userinfo", Context.MODE_PRIVATE).edit();
				editor.putString("BaseCartCount", "0");
				editor.commit();
			}
			// The payment label is compared with spaces removed. The online label opens the bank
			// payment page and the on-site label opens the finish page with the cost; any other
			// label stays here. message.obj is the order number.
			if (this.activity.payView.getText().toString().replaceAll(" ", "")
					.equals("在线支付")) {
				Intent intent = new Intent();
				intent.putExtra("PayNumber",
						message.obj.toString());
				intent.setClass(this.activity.getApplicationContext(),
						Activity_Order_bankpay_web.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				this.activity.startActivity(intent);
				
				return;
			
			} else if (this.activity.payView.getText().toString()
					.replaceAll(" ", "").equals("现场付款")) {
				Intent intent = new Intent();
				intent.putExtra("PayNumber",
						message.obj.toString());
				intent.putExtra("PayCost", this.activity.costView
						.getText());
				intent.setClass(this.activity.getApplicationContext(),
						Activity_Order_finish.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				this.activity.startActivity(intent);
			}
			return;
		case 1:
			// Picking a delivery method cancels any applied e-money: the label reverts, the amount
			// is hidden and zeroed, and the shared member pay amount becomes "0".
			this.activity.transportView.setText(message.obj.toString());
			Data dataManager = (Data) this.activity.getApplication();
			this.activity.emoneyUseView.setText("未使用");
			this.activity.emoneyCostView.setVisibility(View.GONE);
			this.activity.emoneyCostView.setText("0");
			dataManager.setMemberPayAmount("0");
			// For the self-pickup option the address becomes a placeholder and postage is zero.
			// For example, totalAmount 25.5 shows "￥25.50" and stores orderTotal "25.5".
			if (message.obj
					.toString()
					.equals("自取（示例门店服务台）")) {
				this.activity.pickupLayout.setVisibility(View.VISIBLE);
				this.activity.addressLayoutAlt.setVisibility(View.GONE);
				this.activity.addressView.setText("自提 自提 自提");
				this.activity.memberCode = "500000";
				DecimalFormat totalFormat = new DecimalFormat("#0.00");
				this.activity.postCostView.setText("￥0.00");
				this.activity.costView.setText("￥"
						+ totalFormat.format(this.activity.totalAmount
								+ Double.parseDouble(this.activity.postCostView
										.getText().toString().replace("￥", ""))));
				this.activity.totalText = ((String) this.activity.costView
						.getText());
				dataManager.setOrderTotal(this.activity.totalAmount + 0.0D
						+ "");
				return;
			} else {
				// Only the pickup placeholder is swapped for the select-address prompt, the value
				// OrderConfirmDialogListener treats as no address chosen.
				if (this.activity.addressView.getText().toString().equals("自提 自提 自提")) {
					this.activity.addressView.setText("请选择收货地址");
				}
				this.activity.addressLayoutAlt.setVisibility(View.VISIBLE);
				this.activity.pickupLayout.setVisibility(View.GONE);
				return;
			}

		case 2:
			this.activity.payView.setText(message.obj.toString());
			return;

		case 3:
			this.activity.billView.setText(message.obj.toString());
			return;

		case 4:
			this.activity.addressView.setText(message.obj.toString());
			return;

		case 5:
			this.activity.showToast("提交失败请联系客服！");
			return;

		case 6:
			// Needs totalText to already hold a ￥ amount from case 1 or 8. For example, totalText
			// "￥30.00" and obj "5" give "￥5" and a cost of "￥25.00".
			this.activity.emoneyCostView.setText("￥"
					+ message.obj.toString());
			this.activity.emoneyUseView.setText("使用");
			this.activity.emoneyCostView.setVisibility(View.VISIBLE);
			DecimalFormat discountFormat = new DecimalFormat("#0.00");
			this.activity.costView.setText("￥"
					+ discountFormat
							.format(Double.parseDouble(this.activity.totalText
									.replace("￥", ""))
									- Double
											.parseDouble(((String) this.activity.emoneyCostView
													.getText()).replace("￥",
													""))));
			return;

		case 7:
			OrderSubmitThread submitThread = new OrderSubmitThread(this.activity);
			// Builds the same submission as OrderConfirmDialogListener's direct path. userCode
			// stays empty if decryption throws.
			String userCode = "";
			SharedPreferences sharedPreferences = this.activity.getSharedPreferences("userinfo", Context.MODE_PRIVATE);
			try {
				userCode = CryptoUtil.decrypt("supervisor", sharedPreferences.getString("UserCode", ""));
			} catch (Exception e) {
				e.printStackTrace();
			}
			Data application = (Data) this.activity.getApplication();
			submitThread.shippingAddress = this.activity.addressView.getText().toString();
			submitThread.receiverName = this.activity.billView.getText().toString();
			submitThread.paymentMethod = this.activity.payView.getText().toString();
			submitThread.deliveryMethod = this.activity.transportView.getText().toString();
			
			submitThread.cartItems = Activity_Order_Commit
					.escapeHtml(application.getMarketingInfo()).replace("￥", "");
			submitThread.userCode = userCode;
			submitThread.shippingFee = this.activity.postCostView.getText().toString().replace("￥", "");
			submitThread.balance = application.getMemberPayAmount();
			submitThread.remark = this.activity.remarkEdit.getText().toString();
			submitThread.couponCode = this.activity.memberCode;
			submitThread.start();

			return;
		case 8:
			// With promotion "D|0" postage shows "￥0" and the cost is totalAmount alone, so 42
			// gives "￥42.00", which is also saved as totalText.
			if (this.activity.promotions.equals("D|0")) {
				DecimalFormat freeFormat = new DecimalFormat("#0.00");
				this.activity.postCostView.setText("￥0");
				this.activity.costView
						.setText("￥"
								+ freeFormat
										.format(this.activity.totalAmount
												+ Double.parseDouble(this.activity.postCostView
														.getText().toString()
														.replace("￥", ""))));
				this.activity.totalText = ((String) this.activity.costView
						.getText());
				return;
			} else {
				// Otherwise obj becomes remarkText and is checked by CouponCheckThread against the
				// total without its ￥ sign. The reply returns as what 6 or 7 on the activity's
				// handler.
				this.activity.remarkText = message.obj.toString();
				CouponCheckThread couponCheckThread = new CouponCheckThread(this.activity);
				couponCheckThread.couponCode = this.activity.remarkText;
				couponCheckThread.amount = this.activity.totalCostView.getText().toString()
						.replace("￥", "");
				couponCheckThread.start();
				return;
			}

		case 9:
			this.activity.memberCode = message.obj.toString();
			return;
		default:
			return;
		}
	}
}
