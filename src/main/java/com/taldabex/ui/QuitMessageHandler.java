/*
 * Runs on the main thread and updates the return screen from worker threads' messages, chosen by
 * msg.what. The cases submit a result, rebuild the list, show the empty state, or open
 * GoodDetailActivity with book data.
 */
package com.taldabex.ui;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import java.util.HashMap;
import java.util.List;

final class QuitMessageHandler extends Handler {

	private Activity_Good_Quit activity;

	QuitMessageHandler(Activity_Good_Quit quitActivity) {
		activity = quitActivity;
	}
	
	@Override
	public final void handleMessage(Message msg) {

		List<HashMap<String, Object>> bookMapList = null;
		switch (msg.what) {
		// 提交处理结果
		case 1:
			// This exact text means a pending return already exists. Any other text is taken as
			// the new return number.
			if (msg.obj.toString().equals("该单已提交")) {
				activity.showToast("该单有已提交，但还未处理的退货申请!");
			}else {
				activity.showToast("提交成功，退货单号:"+msg.obj.toString());
				// Sends message 0 to the activity's dataHolder handler before this screen closes.
				activity.dataHolder.sendEmptyMessage(0);

				activity.finish();
			}
			activity.dismissLoading();
			break;
		case 2:
			activity.showToast("提交失败！");
		
			activity.finish();
			activity.dismissLoading();
			break;
		case 3:
			// The data is read by position: 1 address, 2 author, 3 isbn, 4 title, 5 publisher, 6
			// pubdate, 7 price, 8 qty. A list shorter than 9 throws an IndexOutOfBoundsException.
			List<String> userMapList = (List<String>) msg.obj;
			
			if (userMapList.size() != 0) {
				activity.isbn = userMapList.get(3);
				activity.publisher = userMapList.get(5);
				activity.pubdate = userMapList.get(6);
				activity.shelfAddress = userMapList.get(1);
				activity.author = userMapList.get(2);
				activity.title = userMapList.get(4);
				activity.price = userMapList.get(7);
				activity.qty = userMapList.get(8);
				if (activity.author==null) {
					activity.author="未知";
				}
				Intent intent = new Intent();
				intent.putExtra("cstrISBN", activity.isbn);
				intent.putExtra("cstrTitle", activity.title);
				// The code extra is null, so on the detail screen bcode is null.
				intent.putExtra("cstrBcode", (String) null);
				intent.putExtra("cstrPublisher", activity.publisher);
				intent.putExtra("cstrPubdate", activity.pubdate);
				intent.putExtra("cstrAuthor",activity.author);
				intent.putExtra("cstrPrice", activity.price);
				intent.putExtra("cstrAddress", activity.shelfAddress);
				intent.putExtra("cstrQty", activity.qty);
				activity.dismissLoading();
				intent.setClass(activity, GoodDetailActivity.class);
				activity.startActivity(intent);
			
			} else {
				// An empty list starts a book detail thread with no code instead of opening the
				// detail screen.
				BookDetailThread bookDetailThread = new BookDetailThread(activity);
				bookDetailThread.bookCode = null;
				bookDetailThread.start();

			}
			
			break;
		case 6:
			bookMapList = (List<HashMap<String, Object>>) msg.obj;
			if (((String) bookMapList.get(0).get("cost")).equals("0.0000"))
				;
			// Whatever the cost check finds, loading is only dismissed.
			activity.dismissLoading();
		
			break;
		case 7:
			// Same recompute as the row listeners: the total starts at 0 and adds quitqty of each
			// Status "1" row.
			activity.cartListView.setAdapter(new QuitGoodsAdapter(activity));
			int count=0;
			activity.quitQtyView.setText(""+count);
			for(int i=0;i<activity.items.size();i++){
				
				if (activity.items.get(i).get("Status").equals("1")) {
					count=Integer.parseInt(activity.quitQtyView.getText().toString())+Integer.parseInt(activity.items.get(i).get("quitqty").toString());
					activity.quitQtyView.setText(count+"");
				}
			}
			break;
		case 5:
			// This list is laid out one place lower than in case 3: 1 author, 2 isbn, 3 title, 4
			// publisher, 5 pubdate, 6 price. Address and qty are filled with the no-display text.
			List<String> userMapList2 = (List<String>) msg.obj;
			activity.isbn = userMapList2.get(2);
			activity.publisher = userMapList2.get(4);
			activity.pubdate = userMapList2.get(5);
			activity.author = userMapList2.get(1);
			activity.title = userMapList2.get(3);
			activity.price = userMapList2.get(6);
			activity.shelfAddress =" 暂无陈列";
			if (activity.author==null) {
				activity.author="未知";
			}
			activity.qty = " 暂无陈列";
		
			Intent intent = new Intent();
			intent.putExtra("cstrISBN", activity.isbn);
			intent.putExtra("cstrTitle", activity.title);
			intent.putExtra("cstrBcode", (String) null);
			intent.putExtra("cstrPublisher", activity.publisher);
			intent.putExtra("cstrPubdate", activity.pubdate);
			intent.putExtra("cstrAuthor",activity.author);
			intent.putExtra("cstrPrice", activity.price);
			intent.putExtra("cstrQty", activity.qty);
			intent.putExtra("cstrAddress", activity.shelfAddress);
			activity.dismissLoading();
			intent.setClass(activity, GoodDetailActivity.class);
			activity.startActivity(intent);
			break;
		// 当购物车没有商品时
		case 9:
			activity.emptyCartLayout.setVisibility(View.VISIBLE);
			activity.dismissLoading();
			break;
		case 8:
			// Unlike case 9, the list and footer are hidden as well as the empty layout being
			// shown.
			activity.cartListView.setVisibility(View.GONE);
			activity.footerView.setVisibility(View.GONE);
			activity.emptyCartLayout.setVisibility(View.VISIBLE);
			activity.dismissLoading();
			
			break;
		}
	}
}
