/*
 * Re-queries with the larger page size set by LoadMoreClickListener. It stores the whole list in
 * the static QueryActivityClass.resultList and posts it as message 3.
 */
package com.taldabex.ui;

import android.os.Message;

import com.pelvaro.bookshop.utils.ShopApiClient;

final class QueryRefreshThread extends Thread
{
	String keyword;

	String type;

	String pageSize;
	
	private QueryActivityClass activity;
	
	QueryRefreshThread(QueryActivityClass activity)
	{
		this.activity = activity;
	}

	@Override
	public final void run()
	{
		ShopApiClient apiClient = new ShopApiClient();
		String conn_user = apiClient.invokeRawMethod("selectSHAVcode", "");				
		
		//点击加载更多的时候，按新的页尺寸重新查询数据
		QueryActivityClass.resultList = apiClient.queryForClass(conn_user, this.activity.queryValue, this.keyword, this.pageSize, this.type, activity.sortOrder, activity.sortDirection);				
		
		// With pageSize "20", for example, the first twenty rows replace the stored list rather
		// than being appended to it. An empty result posts nothing.
		if (QueryActivityClass.resultList.size() > 0)
		{
			Message msg = this.activity.handler.obtainMessage(3, QueryActivityClass.resultList);
			msg.sendToTarget();
		}
	}
}
