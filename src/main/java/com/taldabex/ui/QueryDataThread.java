/*
 * Loads the read history for bcode into activity.resultList off the UI thread, then posts 0 if the
 * first record has fields and 1 if it has none; an empty result posts nothing.
 */
package com.taldabex.ui;

import com.pelvaro.bookshop.utils.ShopApiClient;

//查询数据线程
final class QueryDataThread extends Thread {
	
	private Activity_QueryDataQuery activity;
	String bcode;
	QueryDataThread(Activity_QueryDataQuery activity){
		this.activity = activity;
	}
	public void run(){
		//调用API查询浏览记录
		ShopApiClient client = new ShopApiClient();
		this.activity.resultList = client.getReadHistory(bcode);
		if(this.activity.resultList.size()>0){
			if((this.activity.resultList.get(0)).size() > 0){//记录不为空
				this.activity.handler.sendEmptyMessage(0);
			}else{
				this.activity.handler.sendEmptyMessage(1);
			}
		}

	}
}
