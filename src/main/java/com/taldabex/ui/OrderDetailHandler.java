/*
 * Main-thread hub for the order detail screen. what 0 binds the goods list and 1 fills the order
 * header from goodsListAlt. 3 and 5 turn a product lookup into a GoodDetailActivity launch, 6
 * shows the refund state, 7 opens Activity_Good_Quit and 8 reports that nothing can be returned.
 * The sending threads write their data into activity fields first, so the handler reads those
 * fields. The exceptions are 3, 5 and 6, which carry their payload in msg.obj.
 */
package com.taldabex.ui;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.pelvaro.bookshop.utils.Data;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

final class OrderDetailHandler extends Handler {
	/**
	 * ProductClickListener reaches the activity through this field.
	 */
	Activity_Order_DetailInfo info;

	OrderDetailHandler(Activity_Order_DetailInfo orderDetailInfo) {
		this.info = orderDetailInfo;
	}

	@Override
	public final void handleMessage(Message msg) {
        switch (msg.what) {
            // Sent by OrderListLoadThread once goodsList has a non-empty first map; the click
            // listener is attached together with the adapter.
            case 0:
                (info).listView.setAdapter((info).adapter);
                (info).listView.setOnItemClickListener(new ProductClickListener(this));
                info.dismissLoading();
                break;

            // Sent by OrderDetailLoadThread after goodsListAlt is filled; only the first header
            // map is read.
            case 1:
                DecimalFormat df = new DecimalFormat("#0.00");
                (info).costView.setText("￥"
                        + df.format(Double.parseDouble((String) ((HashMap) (info).goodsListAlt.get(0)).get("total"))));
                (info).transportView.setText((String) ((HashMap) (info).goodsListAlt.get(0)).get("sendtype"));
                // Only the express delivery type shows the address field and hides the pickup code
                // row; any other type shows the fixed pickup address.
                if(((HashMap) (info).goodsListAlt.get(0)).get("sendtype").equals("快递")) {
                    (info).addressView.setText((String) ((HashMap) (info).goodsListAlt.get(0)).get("address"));
                    (info).thCodeLayout.setVisibility(View.GONE);
                }else{
                    (info).addressView.setText("取货地址：示例门店服务台 (000-00000000)");
                }

                (info).payView.setText((String) ((HashMap) (info).goodsListAlt.get(0)).get("paytype"));
                (info).orderNumberView.setText("订单编号：" + (String) ((HashMap) (info).goodsListAlt.get(0)).get("Onumber"));
                (info).createDateView.setText("下单日期：" + (String) ((HashMap) (info).goodsListAlt.get(0)).get("Credate"));
                (info).statusView.setText("订单状态：" + (String) ((HashMap) (info).goodsListAlt.get(0)).get("cname"));
                // Only a completed order shows the refund button and starts RefundCheckThread,
                // whose what 6 reply may hide the button again.
                if(!((HashMap) (info).goodsListAlt.get(0)).get("cname").equals("订单完结")){
                    (info).quitButton.setVisibility(View.GONE);
                }else{
                    (info).quitButton.setVisibility(View.VISIBLE);
                    RefundCheckThread checkThread = new RefundCheckThread(info);
                    // The thread gets the bare number, so the display label is stripped from the
                    // view's text.
                    checkThread.orderNumber = (info).orderNumberView.getText().toString().replace("订单编号：","");
                    checkThread.start();
                }
			// This branch never re-shows the row, so for an express order the pickup code text is
			// set but stays hidden.
			if(((HashMap) info.goodsListAlt.get(0)).get("THCODE")!=null){
                (info).thCodeView.setText("提货代码："+(String) ((HashMap) (info).goodsListAlt.get(0)).get("THCODE"));
            }else{
                (info).thCodeLayout.setVisibility(View.GONE);
            }

                (info).totalCostView.setText("￥"
                        + df.format(Double.parseDouble((String) ((HashMap) (info).goodsListAlt.get(0)).get("Subtotal"))));
                (info).postCostView.setText("￥"
                        + df.format(Double.parseDouble((String) ((HashMap) (info).goodsListAlt.get(0)).get("Shipping"))));
                // Whitespace-only values count as empty: "  " becomes "" and shows the no-invoice
                // text.
                if (((String) ((HashMap) (info).goodsListAlt.get(0)).get("billtype")).replace(" ", "")
                        .length() > 0) {
                    (info).billView.setText((String) ((HashMap) (info).goodsListAlt.get(0)).get("billtype"));
                } else {
                    (info).billView.setText("不开发票");
                }
                break;

            case 3:
                // The list's indices follow the order of tags in the service reply. An empty list
                // means the primary lookup found nothing, so the fallback lookup starts with
                // goodsCode and its reply arrives as what 5.
                List<String> orderInfos = (ArrayList<String>) msg.obj;
                if(orderInfos.size()==0){
                    NoneGoodDetailFetchThread noneGoodDetailFetchThread = new NoneGoodDetailFetchThread(info);
                    noneGoodDetailFetchThread.barcode = info.goodsCode;
                    noneGoodDetailFetchThread.start();
                }else{
                    // With nine entries, index 0 is unused and 1 to 8 fill shelf address, author,
                    // ISBN, title, publisher, publication date, price and quantity.
                    info.isbn = orderInfos.get(3);
                    info.publisher = orderInfos.get(5);
                    info.pubdate =  orderInfos.get(6);
                    info.shelfAddress = orderInfos.get(1);
                    info.author = orderInfos.get(2);
                    info.title = orderInfos.get(4);
                    info.price = orderInfos.get(7);
                    info.qty = orderInfos.get(8);
                    // A missing author falls back to the unknown label.
                    if(info.author == null){
                        info.author = "未知";
                    }
                    Intent intent = new Intent();
                    intent.putExtra("cstrISBN", info.isbn);
                    intent.putExtra("cstrTitle", info.title);
                    intent.putExtra("cstrBcode", info.goodsCode);
                    intent.putExtra("cstrPublisher", info.publisher);
                    intent.putExtra("cstrPubdate", info.pubdate);
                    intent.putExtra("cstrAuthor", info.author);
                    intent.putExtra("cstrPrice", info.price);
                    intent.putExtra("cstrAddress", info.shelfAddress);
                    intent.putExtra("cstrQty", info.qty);
                    // Loading is dismissed only on this branch; the fallback branch leaves that to
                    // case 5.
                    info.dismissLoading();
                    intent.setClass(info, GoodDetailActivity.class);
                    info.startActivity(intent);

                }
                break;

                case 5: {
                    List<String> noOrderInfos = (ArrayList<String>) msg.obj;

                    // Indices 1 to 6 fill author, ISBN, title, publisher, publication date and
                    // price. Index 0 is skipped, and shelf address and quantity get the no-display
                    // placeholder.
                    info.isbn = noOrderInfos.get(2);
                    info.publisher = noOrderInfos.get(4);
                    info.pubdate =  noOrderInfos.get(5);
                    info.author = noOrderInfos.get(1);
                    info.title = noOrderInfos.get(3);
                    info.price = noOrderInfos.get(6);
                    info.shelfAddress = " 暂无陈列";

                    if(info.author == null){
                        info.author = "未知";
                    }
                    info.qty = " 暂无陈列";
                    Intent intent = new Intent();
                    intent.putExtra("cstrISBN", info.isbn);
                    intent.putExtra("cstrTitle", info.title);
                    intent.putExtra("cstrBcode", info.goodsCode);
                    intent.putExtra("cstrPublisher", info.publisher);
                    intent.putExtra("cstrPubdate", info.pubdate);
                    intent.putExtra("cstrAuthor", info.author);
                    intent.putExtra("cstrPrice", info.price);
                    intent.putExtra("cstrQty", info.qty);
                    intent.putExtra("cstrAddress", info.shelfAddress);

                    info.dismissLoading();
                    intent.setClass(info, GoodDetailActivity.class);
                    info.startActivity(intent);
                break;
                }

            case 6:
                // msg.obj is the non-empty status string from RefundCheckThread. Only the exact
                // text "true" switches to the refund status view; any other value keeps the refund
                // button.
                if (msg.obj.toString().equals("true")) {
                    (info).quitButton.setVisibility(View.GONE);
                    (info).quitStatusButton.setVisibility(View.VISIBLE);
                    (info).thCodeView.setText("具体退款金额以后台审核为准（客服中心：000-00000000）");
                    (info).thCodeLayout.setVisibility(View.VISIBLE);
                    (info).scrollView.smoothScrollTo(0,0);
                } else {
                    (info).quitButton.setVisibility(View.VISIBLE);
                    (info).quitStatusButton.setVisibility(View.GONE);
                }
                break;
            case 7: {
                // Both values are passed as displayed text, labels included.
                String orderId = (info).orderNumberView.getText().toString();
                String old = (info).costView.getText().toString();
                ((Data) (info).getApplication()).setRefundHandler((info).orderLoader);
                Intent intent = new Intent();
                intent.putExtra("strOrderNum", orderId);
                intent.putExtra("strCost", old);
                intent.setClass((info), Activity_Good_Quit.class);
                (info).startActivity(intent);
                break;
            }
            case 8:
                // Sent by OrderCheckThread when the first map from getQuitData is empty.
                info.showToast("你没有可以退的品种！");
                break;
		}
	}
}
