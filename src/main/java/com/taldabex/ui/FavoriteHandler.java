/*
 * Turns worker results into UI changes on the favorites activity. Message 0 installs the list
 * adapter and item click listener, and message 1 only hides loading. Messages 3 and 5 copy a book
 * detail list into the activity's fields and open GoodDetailActivity with them as extras. Message
 * 10 shows a network error toast. Messages 3 and 5 use different index layouts for the same
 * fields.
 */
package com.taldabex.ui;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;
import java.util.List;

final class FavoriteHandler extends Handler {
	
	Activity_favorite activity;
	
	FavoriteHandler(Activity_favorite activity){
		this.activity = activity;
	}
	public void handleMessage(Message msg) {

		switch (msg.what) {
		// 显示收藏夹
		case 0:
			activity.listView.setAdapter(new FavoriteAdapter(this.activity));
			// 设置item的单击监听器
			activity.listView.setOnItemClickListener(new FavoriteItemClickListener(this));
			activity.dismissLoading();
			break;
		// 异常
		case 1:
			activity.dismissLoading();
			break;
		// 显示图书详细信息
		case 3:
			// Layout for message 3: 1 address, 2 author, 3 ISBN, 4 title, 5 publisher, 6 pub date,
			// 7 price, 8 qty. A non-empty list with fewer than nine entries throws.
			List<String> detail = (ArrayList<String>) msg.obj;
			
			// An empty result retries with BookDetailThread for the same barcode, and loading
			// stays shown.
			if(detail.size() == 0){
				BookDetailThread t = new BookDetailThread(activity);
				t.bookCode = activity.barcode;
				t.start();
			}else{
				
				activity.isbn = detail.get(3);
				activity.publisher = detail.get(5);
				activity.pubDate = detail.get(6);
				
				activity.address = detail.get(1);
				
				activity.author = detail.get(2);
				
				activity.title = detail.get(4);
				activity.price = detail.get(7);
				
				activity.qty = detail.get(8);
				
				if(activity.author == null){
	    			activity.author = "未知";
	    		}
				// The barcode extra comes from activity.barcode, set when the row was clicked, not
				// from the detail list.
				Intent intent = new Intent();
				intent.putExtra("cstrISBN", activity.isbn);
				intent.putExtra("cstrTitle", activity.title);
				intent.putExtra("cstrBcode", activity.barcode);
				
				intent.putExtra("cstrPublisher", activity.publisher);
				intent.putExtra("cstrPubdate", activity.pubDate);
				intent.putExtra("cstrAuthor", activity.author);	
				intent.putExtra("cstrPrice", activity.price);
				intent.putExtra("cstrAddress", activity.address);
				intent.putExtra("cstrQty", activity.qty);
				
				activity.dismissLoading();
				
				intent.setClass(activity, GoodDetailActivity.class);
				activity.startActivity(intent);
			}
			break;
		case 5:
			// Layout for message 5 is shifted: 1 author, 2 ISBN, 3 title, 4 publisher, 5 pub date,
			// 6 price. It has no address or qty, so fixed text fills both. Unlike case 3, an empty
			// list is not checked and throws.
			List<String> detail5 = (ArrayList<String>) msg.obj;
			
			activity.isbn = detail5.get(2);
			activity.publisher = detail5.get(4);
			activity.pubDate = detail5.get(5);
			
			activity.author = detail5.get(1);
			
			activity.title = detail5.get(3);
			activity.price = detail5.get(6);
			
			activity.address = " 暂无陈列";
			
			if(activity.author == null){
    			activity.author = "未知";
    		}
			
			activity.qty = " 暂无陈列";
			
			Intent intent5 = new Intent();
			intent5.putExtra("cstrISBN", activity.isbn);
			intent5.putExtra("cstrTitle", activity.title);
			intent5.putExtra("cstrBcode", activity.barcode);
			
			intent5.putExtra("cstrPublisher", activity.publisher);
			intent5.putExtra("cstrPubdate", activity.pubDate);
			intent5.putExtra("cstrAuthor", activity.author);	
			intent5.putExtra("cstrPrice", activity.price);
			intent5.putExtra("cstrQty", activity.qty);
			intent5.putExtra("cstrAddress", activity.address);
			
			activity.dismissLoading();
			
			intent5.setClass(activity, GoodDetailActivity.class);
			activity.startActivity(intent5);
			break;
			
		// 显示网络故障错误
		case 10:
			activity.showToast("网络故障，操作失败！");
			break;
		default:
			break;
		}
	}

}
