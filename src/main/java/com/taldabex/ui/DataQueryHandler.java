package com.taldabex.ui;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs on the thread it was created on, so only this class touches the activity's views; worker
 * threads report by message code.
 */
final class DataQueryHandler extends Handler {
	Activity_QueryDataQuery activity;
	DataQueryHandler(Activity_QueryDataQuery activity) {
		super();
		this.activity = activity;
	}

	public final void handleMessage(Message msg) {
		switch (msg.what) {
		// Code 10 is the shared network-failure signal.
		case 10:
			this.activity.showToast("网络故障，操作失败！");
			break;
		case 0:
			this.activity.historyListView.setAdapter(new QueryDataAdapter(this.activity));
			this.activity.historyListView.setOnItemClickListener(new QueryItemClickListener(this));
			this.activity.progressBar.setVisibility(View.GONE);
			this.activity.textView.setText("浏览记录");
			break;
		// Code 1: history came back but its first row has no fields, so no list is bound.
		case 1:		
			this.activity.progressBar.setVisibility(View.GONE);
			this.activity.textView.setText("浏览记录");
			break;
		case 3:
			List<String> list = (ArrayList<String>) msg.obj;
			// An empty detail list means "not found": the fallback lookup reuses the product code
			// the item click stored in queryValue5 and answers with code 5.
			if(list.size()==0){
				NoneGoodDetailThread noneThread = new NoneGoodDetailThread(this.activity);
				noneThread.bcode = this.activity.queryValue5;
				noneThread.start();
			}else{
				// Positions follow the order the elements appear in the response, not their tag
				// names; reading up to index 8 means a non-empty list needs at least nine values.
				this.activity.queryValue1 = list.get(3);
				this.activity.queryValue2 = list.get(5);
				this.activity.queryValue3 = list.get(6);
				this.activity.queryValue9 = list.get(1);
				this.activity.queryValue4 = list.get(2);
				this.activity.queryValue6 = list.get(4);
				this.activity.queryValue7 = list.get(7);
				this.activity.queryValue8 = list.get(8);
				// An empty element gives null text from the parser, so a missing author shows
				// "未知".
				if (this.activity.queryValue4 == null)
					this.activity.queryValue4 = "未知";
				Intent intent = new Intent();
				intent.putExtra("cstrISBN", this.activity.queryValue1);
				intent.putExtra("cstrTitle", this.activity.queryValue6);
				intent.putExtra("cstrBcode", this.activity.queryValue5);
				intent.putExtra("cstrPublisher", this.activity.queryValue2);
				intent.putExtra("cstrPubdate", this.activity.queryValue3);
				intent.putExtra("cstrAuthor", this.activity.queryValue4);
				intent.putExtra("cstrPrice", this.activity.queryValue7);
				intent.putExtra("cstrAddress", this.activity.queryValue9);
				intent.putExtra("cstrQty", this.activity.queryValue8);
				this.activity.dismissLoading();
				intent.setClass(this.activity, GoodDetailActivity.class);
				this.activity.startActivity(intent);
				}
			break;
		case 5:
			List<String> noneList = (ArrayList<String>) msg.obj;
			// Code 5 reads indices 1 to 6, so at least seven values are expected; shelf address
			// and quantity are fixed to the no-display text.
			this.activity.queryValue1 = noneList.get(2);
			this.activity.queryValue2 = noneList.get(4);
			this.activity.queryValue3 = noneList.get(5);
			this.activity.queryValue4 = noneList.get(1);
			this.activity.queryValue6 = noneList.get(3);
			this.activity.queryValue7 = noneList.get(6);
			this.activity.queryValue9 = " 暂无陈列";
			if (this.activity.queryValue4 == null)
				this.activity.queryValue4 = "未知";
			this.activity.queryValue8 = " 暂无陈列";
			Intent noneIntent = new Intent();
			noneIntent.putExtra("cstrISBN", this.activity.queryValue1);
			noneIntent.putExtra("cstrTitle", this.activity.queryValue6);
			noneIntent.putExtra("cstrBcode", this.activity.queryValue5);
			noneIntent.putExtra("cstrPublisher", this.activity.queryValue2);
			noneIntent.putExtra("cstrPubdate", this.activity.queryValue3);
			noneIntent.putExtra("cstrAuthor", this.activity.queryValue4);
			noneIntent.putExtra("cstrPrice", this.activity.queryValue7);
			noneIntent.putExtra("cstrQty", this.activity.queryValue8);
			noneIntent.putExtra("cstrAddress", this.activity.queryValue9);
			this.activity.dismissLoading();
			noneIntent.setClass(this.activity, GoodDetailActivity.class);
			this.activity.startActivity(noneIntent);
			break;
		}
	}
}
