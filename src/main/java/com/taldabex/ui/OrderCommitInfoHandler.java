/*
 * Turns results posted by the order-commit screen's worker threads into updates of that screen,
 * chosen by msg.what. Code 2 shows the stored-value balance. Codes 3 and 5 copy a book lookup into
 * the activity's fields and open GoodDetailActivity. Code 6 shows postage and the order total, and
 * code 7 reports a failed address load. Code 3 with an empty list instead starts
 * NoneGoodDetailQueryThread for the activity's goodsCode. The fields written here (isbn, title,
 * totalText and others) stay on the activity, so later code sees the last lookup.
 */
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
                // Only the first map's "balance" is read, so the list must hold at least one map
                // with that key; the exact string "0" is shown as plain 0, without currency sign
                // or decimals.
                if (((String) ((HashMap) data.get(0)).get("balance")).equals("0")) {
                    this.activity.emoneyStoreView.setText("0");
                    return;
                }
                df = new DecimalFormat("#0.00");
                // The balance is divided by 100 and formatted to two places, so "12345" shows as
                // ￥123.45 and "5" as ￥0.05.
                this.activity.emoneyStoreView.setText("￥" + df.format(Double.parseDouble((String) ((HashMap) data.get(0)).get("balance")) / 100.0d));
                return;
            }
            case 3: {
                List<String> data = (ArrayList) msg.obj;
                if (data.size() == 0) {
                    // Nothing found for this barcode: fall back to the second lookup
                    NoneGoodDetailQueryThread thread = new NoneGoodDetailQueryThread(this.activity);
                    thread.barcode = this.activity.goodsCode;
                    thread.start();
                    return;
                }
                // Index order for this reply: 1 shelf address, 2 author, 3 ISBN, 4 title, 5
                // publisher, 6 publication date, 7 price, 8 quantity; the list needs at least nine
                // entries or get throws.
                this.activity.isbn = (String) data.get(3);
                this.activity.publisher = (String) data.get(5);
                this.activity.pubdate = (String) data.get(6);
                this.activity.shelfAddress = (String) data.get(1);
                this.activity.author = (String) data.get(2);
                this.activity.title = (String) data.get(4);
                this.activity.price = (String) data.get(7);
                this.activity.qty = (String) data.get(8);
                // A null author is replaced by fixed text, so the detail screen gets a non-null
                // author extra.
                if (this.activity.author == null) {
                    this.activity.author = "未知";
                }
                Intent intent = new Intent();
                intent.putExtra("cstrISBN", this.activity.isbn);
                intent.putExtra("cstrTitle", this.activity.title);
                intent.putExtra("cstrBcode", this.activity.goodsCode);
                intent.putExtra("cstrPublisher", this.activity.publisher);
                intent.putExtra("cstrPubdate", this.activity.pubdate);
                intent.putExtra("cstrAuthor", this.activity.author);
                intent.putExtra("cstrPrice", this.activity.price);
                intent.putExtra("cstrAddress", this.activity.shelfAddress);
                intent.putExtra("cstrQty", this.activity.qty);
                this.activity.dismissLoading();
                intent.setClass(this.activity, GoodDetailActivity.class);
                this.activity.startActivity(intent);
                return;
            }
            case 5: {
                List<String> data1 = (ArrayList) msg.obj;
                // This reply is shifted by one against case 3: 1 author, 2 ISBN, 3 title, 4
                // publisher, 5 date, 6 price, so it needs at least seven entries; shelf address
                // and quantity both get the same fixed text.
                this.activity.isbn = (String) data1.get(2);
                this.activity.publisher = (String) data1.get(4);
                this.activity.pubdate = (String) data1.get(5);
                this.activity.author = (String) data1.get(1);
                this.activity.title = (String) data1.get(3);
                this.activity.price = (String) data1.get(6);
                this.activity.shelfAddress = " 暂无陈列";
                if (this.activity.author == null) {
                    this.activity.author = "未知";
                }
                this.activity.qty = " 暂无陈列";
                Intent intent = new Intent();
                intent.putExtra("cstrISBN", this.activity.isbn);
                intent.putExtra("cstrTitle", this.activity.title);
                intent.putExtra("cstrBcode", this.activity.goodsCode);
                intent.putExtra("cstrPublisher", this.activity.publisher);
                intent.putExtra("cstrPubdate", this.activity.pubdate);
                intent.putExtra("cstrAuthor", this.activity.author);
                intent.putExtra("cstrPrice", this.activity.price);
                intent.putExtra("cstrQty", this.activity.qty);
                intent.putExtra("cstrAddress", this.activity.shelfAddress);
                this.activity.dismissLoading();
                intent.setClass(this.activity, GoodDetailActivity.class);
                this.activity.startActivity(intent);
                return;
            }
            case 6: {
                Data globalData = (Data) this.activity.getApplication();
                DecimalFormat format = new DecimalFormat("#0.00");
                this.activity.postCostView.setText("￥" + msg.obj.toString());
                // The total adds totalAmount to the postage parsed back from the view after
                // removing ￥: totalAmount 50.0 with postage "8" shows ￥58.00.
                this.activity.costView.setText("￥" + format.format(this.activity.totalAmount + Double.parseDouble(this.activity.postCostView.getText().toString().replace("￥", ""))));
                this.activity.totalText = (String) this.activity.costView.getText();
                // The global total is stored unformatted through String.valueOf, so the same
                // example stores "58.0", not "58.00".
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
