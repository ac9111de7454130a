/*
 * Runs on the thread that created it and turns worker-thread messages into screen updates for
 * Activity_QueryDataQuery. QueryDataThread sends 0 (history found) or 1 (none), GoodDetailThread
 * sends 3 with a product's detail fields, NoneGoodDetailThread sends 5 as the fallback when 3
 * arrives empty, and 10 shows a network-failure toast. Cases 3 and 5 copy the fields onto the
 * activity, close the loading dialog and open GoodDetailActivity with them as extras.
 */
package com.taldabex.ui;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

final class DataQueryHandler extends Handler {
	Activity_QueryDataQuery activity;
	DataQueryHandler(Activity_QueryDataQuery activity) {
		super();
		this.activity = activity;
	}

	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 10:
			this.activity.showToast("网络故障，操作失败！");
			break;
		case 0:
			// The adapter and the item listener both read activity.resultList, which
			// QueryDataThread filled before sending 0.
			this.activity.historyListView.setAdapter(new QueryDataAdapter(this.activity));
			this.activity.historyListView.setOnItemClickListener(new QueryItemClickListener(this));
			this.activity.progressBar.setVisibility(View.GONE);
			this.activity.textView.setText("浏览记录");
			break;
		case 1:		
			this.activity.progressBar.setVisibility(View.GONE);
			this.activity.textView.setText("浏览记录");
			break;
		case 3:
			List<String> list = (ArrayList<String>) msg.obj;
			// An empty detail list means "not found": the fallback lookup reuses the product code
			// the item click stored in goodsCode and answers with code 5.
			if(list.size()==0){
				NoneGoodDetailThread noneThread = new NoneGoodDetailThread(this.activity);
				noneThread.bcode = this.activity.goodsCode;
				noneThread.start();
			}else{
				// Indexes follow the order in which elements appear in the reply, because
				// GoodDetailThread appends each recognised text as it meets it; index 0 is not
				// read here.
				this.activity.isbn = list.get(3);
				this.activity.publisher = list.get(5);
				this.activity.pubdate = list.get(6);
				this.activity.shelfAddress = list.get(1);
				this.activity.author = list.get(2);
				this.activity.title = list.get(4);
				this.activity.price = list.get(7);
				this.activity.qty = list.get(8);
				// An element with no text leaves null in the list, so a missing author is shown as
				// 未知 (unknown).
				if (this.activity.author == null)
					this.activity.author = "未知";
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
				// Closes the loading dialog that QueryItemClickListener opened before leaving for
				// the detail screen.
				this.activity.dismissLoading();
				intent.setClass(this.activity, GoodDetailActivity.class);
				this.activity.startActivity(intent);
				}
			break;
		case 5:
			List<String> noneList = (ArrayList<String>) msg.obj;
			// The fallback reply has no shelf entry, so each field sits one index lower than in
			// case 3, and shelf address and quantity get a fixed placeholder instead.
			this.activity.isbn = noneList.get(2);
			this.activity.publisher = noneList.get(4);
			this.activity.pubdate = noneList.get(5);
			this.activity.author = noneList.get(1);
			this.activity.title = noneList.get(3);
			this.activity.price = noneList.get(6);
			this.activity.shelfAddress = " 暂无陈列";
			if (this.activity.author == null)
				this.activity.author = "未知";
			this.activity.qty = " 暂无陈列";
			Intent noneIntent = new Intent();
			noneIntent.putExtra("cstrISBN", this.activity.isbn);
			noneIntent.putExtra("cstrTitle", this.activity.title);
			noneIntent.putExtra("cstrBcode", this.activity.goodsCode);
			noneIntent.putExtra("cstrPublisher", this.activity.publisher);
			noneIntent.putExtra("cstrPubdate", this.activity.pubdate);
			noneIntent.putExtra("cstrAuthor", this.activity.author);
			noneIntent.putExtra("cstrPrice", this.activity.price);
			noneIntent.putExtra("cstrQty", this.activity.qty);
			noneIntent.putExtra("cstrAddress", this.activity.shelfAddress);
			this.activity.dismissLoading();
			noneIntent.setClass(this.activity, GoodDetailActivity.class);
			this.activity.startActivity(noneIntent);
			break;
		}
	}
}
