/*
 * Second main-thread handler for GoodDetailActivity that turns loaded goods data into screen
 * content and starts follow-up work. Message 1 fills fields and views from the first detail row
 * and then starts CoverLoadThread and StoreQtyFetchThread. If that row has no TITLE, message 1
 * starts BookDetailThread instead. Messages 0, 2 and 3 match what ImageLoadTask, ImagePreloadTask
 * and QtyLoadThread post to activity.cartHandler. Message 2 drains relatedList into one
 * ImageLoadTask per URL.
 */
package com.taldabex.ui;

import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;

/**
 * Handles 0 for a gallery refresh, 1 for the detail fill, 2 for image preload, 3 for the cart
 * quantity and 5 for the detail of goods on no shelf. Any exception is printed and swallowed.
 */
final class GoodDetailUpdateHandler extends Handler {
	private GoodDetailActivity activity;

	GoodDetailUpdateHandler(GoodDetailActivity activity) {
		this.activity = activity;
	}

	@SuppressWarnings("unchecked")
	@Override
	public final void handleMessage(Message message) {
		try {
			switch (message.what) {
			case 0:
				activity.dataStore.notifyDataSetChanged();
				break;
			case 1:
				// obj is a List of HashMap rows, and only the first row is read.
				List list = (List) message.obj;
				// Goods on no shelf have no row here: their detail comes from BookDetailThread (5).
				if (((HashMap) list.get(0)).get("TITLE") == null) {
					BookDetailThread bookDetailThread = new BookDetailThread(activity);
					bookDetailThread.bookCode = activity.bcode;
					bookDetailThread.start();
					break;
				}
				activity.isbn = (String) ((HashMap) list.get(0))
						.get("ISBN"); // 获取图书基本信息
				activity.publisher = (String) ((HashMap) list.get(0))
						.get("NAME");
				activity.pubdate = (String) ((HashMap) list.get(0))
						.get("PUBDATE");
				activity.shelfAddress = (String) ((HashMap) list.get(0))
						.get("FRAMENAME");
				// Only FRAMENAME gets an empty fallback. The other fields keep any null, and a
				// null later used in equals or parseDouble throws into the catch, so the remaining
				// views and threads are skipped.
				if (activity.shelfAddress == null) {
					activity.shelfAddress = "";
				}
				activity.author = (String) ((HashMap) list.get(0))
						.get("AUTHOR");
				activity.goodsCode = (String) ((HashMap) list.get(0))
						.get("BCODE");
				activity.title = (String) ((HashMap) list.get(0))
						.get("TITLE");
				activity.price = (String) ((HashMap) list.get(0))
						.get("PRICE");
				activity.promoInfo = (String) ((HashMap) list.get(0))
						.get("YXInfo");
				activity.promoPrice = (String) ((HashMap) list.get(0))
						.get("YXPrice");
				activity.coverPath = (String) ((HashMap) list.get(0))
						.get("coverpaper");

				activity.titleView.setText(activity.title);
				activity.isbnView.setText(activity.isbn);
				activity.publisherView.setText(activity.publisher);
				activity.pubdateView.setText(activity.pubdate);
				activity.authorView.setText(activity.author);

				activity.stockInfoView.setText("优惠信息：" + activity.promoInfo);
				if (activity.promoInfo.equals("0")) {
					activity.stockInfoView.setVisibility(View.GONE);
				}
				// The shown sale price is YXPrice. The list price view below is drawn with a
				// strike-through.
				activity.ytPriceView.setText("￥" + activity.promoPrice);
				activity.priceView.getPaint().setFlags(
						Paint.STRIKE_THRU_TEXT_FLAG);
				double dd = (Double.parseDouble(activity.price
						.replaceAll("元", "")) * 85.0) / 100.0; // 售价

				activity.price = activity.price.replaceAll("元",
						"");
				// The list price is normalised to two decimals: "40元" becomes "40", then "40.00",
				// shown as ￥40.00. A non-numeric price throws NumberFormatException, and the catch
				// ends the update.
				DecimalFormat df = new DecimalFormat("#0.00");
				activity.price = df.format(Double
						.parseDouble(activity.price));
				activity.priceView.setText("￥" + activity.price);
				activity.addressView.setText(activity.shelfAddress);
				// Both threads start only after the fields they read are set. CoverLoadThread
				// reads coverPath (coverpaper).
				new CoverLoadThread(activity).start();
				StoreQtyFetchThread client = new StoreQtyFetchThread(
						activity);
				// goodsCode and storeCode must be set before start().
				client.goodsCode = activity.goodsCode;
				client.storeCode = (String) ((HashMap) list.get(0)).get("Store");
				client.start();
				break;

			case 5: // 暂无陈列的商品：bcode, AUTHOR, ISBN, TITLE, NAME, PUBDATE, PRICE in tag order
				// Index 0, the code, is not displayed. The price is shown as ￥ followed by the raw
				// value.
				List detail = (List) message.obj;
				activity.titleView.setText((String) detail.get(3));
				activity.isbnView.setText((String) detail.get(2));
				activity.authorView.setText((String) detail.get(1));
				activity.publisherView.setText((String) detail.get(4));
				activity.pubdateView.setText((String) detail.get(5));
				activity.priceView.setText("￥" + detail.get(6));
				activity.addressView.setText(" 暂无陈列");
				break;
			case 2: // 预加载图像
				// One task is started per queued URL, then the queue is cleared, so each URL is
				// requested once per message 2. The tasks run on their own thread pool.
				for (int i = 0; i < activity.relatedList.size(); i++) {
					ImageLoadTask task = new ImageLoadTask(activity);
					task.execute(new String[] { (String) activity.relatedList
							.get(i) });
				}
				activity.relatedList.clear();
				break;
			// Case 3 has no break and falls into default, which only breaks, so the outcome is the
			// same.
			case 3:
				activity.cartQtyView.setText(message.obj.toString());
				activity.defaultQty = message.obj.toString();
			default:
				break;
			}
			// Handler's own handleMessage does nothing, so this call adds no behaviour.
			super.handleMessage(message);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
