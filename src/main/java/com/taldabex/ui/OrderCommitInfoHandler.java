package com.taldabex.ui;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.pelvaro.bookshop.utils.Data;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

final class OrderCommitInfoHandler extends Handler {
    private Activity_Order_Commit activity;

    OrderCommitInfoHandler(Activity_Order_Commit activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        DecimalFormat df;
        switch (msg.what) {
            case 2: {
                List<HashMap<String, String>> data = (List) msg.obj;
                if (((String) ((HashMap) data.get(0)).get("balance")).equals("0")) {
                    this.activity.emoneyStoreView.setText("0");
                    return;
                }
                df = new DecimalFormat("#0.00");
                this.activity.emoneyStoreView.setText("￥" + df.format(Double.parseDouble((String) ((HashMap) data.get(0)).get("balance")) / 100.0d));
                return;
            }
            case 3: {
                List<String> data = (ArrayList) msg.obj;
                if (data.size() == 0) {
                    // Nothing found for this barcode: fall back to the second lookup
                    NoneGoodDetailQueryThread thread = new NoneGoodDetailQueryThread(this.activity);
                    thread.barcode = this.activity.pickupText;
                    thread.start();
                    return;
                }
                this.activity.addressText = (String) data.get(3);
                this.activity.payText = (String) data.get(5);
                this.activity.transportText = (String) data.get(6);
                this.activity.promoCode = (String) data.get(1);
                this.activity.billText = (String) data.get(2);
                this.activity.shopText = (String) data.get(4);
                this.activity.couponText = (String) data.get(7);
                this.activity.shippingNote = (String) data.get(8);
                if (this.activity.billText == null) {
                    this.activity.billText = "未知";
                }
                Intent intent = new Intent();
                intent.putExtra("cstrISBN", this.activity.addressText);
                intent.putExtra("cstrTitle", this.activity.shopText);
                intent.putExtra("cstrBcode", this.activity.pickupText);
                intent.putExtra("cstrPublisher", this.activity.payText);
                intent.putExtra("cstrPubdate", this.activity.transportText);
                intent.putExtra("cstrAuthor", this.activity.billText);
                intent.putExtra("cstrPrice", this.activity.couponText);
                intent.putExtra("cstrAddress", this.activity.promoCode);
                intent.putExtra("cstrQty", this.activity.shippingNote);
                this.activity.dismissLoading();
                intent.setClass(this.activity, GoodDetailActivity.class);
                this.activity.startActivity(intent);
                return;
            }
            case 5: {
                List<String> data1 = (ArrayList) msg.obj;
                this.activity.addressText = (String) data1.get(2);
                this.activity.payText = (String) data1.get(4);
                this.activity.transportText = (String) data1.get(5);
                this.activity.billText = (String) data1.get(1);
                this.activity.shopText = (String) data1.get(3);
                this.activity.couponText = (String) data1.get(6);
                this.activity.promoCode = " 暂无陈列";
                if (this.activity.billText == null) {
                    this.activity.billText = "未知";
                }
                this.activity.shippingNote = " 暂无陈列";
                Intent intent = new Intent();
                intent.putExtra("cstrISBN", this.activity.addressText);
                intent.putExtra("cstrTitle", this.activity.shopText);
                intent.putExtra("cstrBcode", this.activity.pickupText);
                intent.putExtra("cstrPublisher", this.activity.payText);
                intent.putExtra("cstrPubdate", this.activity.transportText);
                intent.putExtra("cstrAuthor", this.activity.billText);
                intent.putExtra("cstrPrice", this.activity.couponText);
                intent.putExtra("cstrQty", this.activity.shippingNote);
                intent.putExtra("cstrAddress", this.activity.promoCode);
                this.activity.dismissLoading();
                intent.setClass(this.activity, GoodDetailActivity.class);
                this.activity.startActivity(intent);
                return;
            }
            case 6: {
                Data globalData = (Data) this.activity.getApplication();
                DecimalFormat format = new DecimalFormat("#0.00");
                this.activity.postCostView.setText("￥" + msg.obj.toString());
                this.activity.costView.setText("￥" + format.format(this.activity.totalAmount + Double.parseDouble(this.activity.postCostView.getText().toString().replace("￥", ""))));
                this.activity.totalText = (String) this.activity.costView.getText();
                globalData.setOrderTotal(String.valueOf(this.activity.totalAmount + Double.parseDouble(msg.obj.toString())));
                return;
            }
            case 7:
                this.activity.addressView.setText("请选择收货地址");
                this.activity.showToast("网络故障，获取地址失败！");
                return;
            default:
                return;
        }
    }
}
