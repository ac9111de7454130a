/*
 * Fetches the first ten results for the current query, type, sort key and direction, and posts
 * them to the activity's handler as message 1. It first calls selectSHAVcode and passes that raw
 * result as the first argument of queryForClass.
 */
package com.taldabex.ui;

import android.os.Message;

import com.pelvaro.bookshop.utils.ShopApiClient;

import java.util.List;
import java.util.Map;

final class QueryFirstPageThread extends Thread
{
	String keyword;

	String type;
	
	private QueryActivityClass activity;

	QueryFirstPageThread(QueryActivityClass activity)
	{
		this.activity = activity;
	}

	@Override
	public final void run()
	{
		ShopApiClient apiClient = new ShopApiClient();
		String conn_user = apiClient.invokeRawMethod("selectSHAVcode", "");		
		
		List<Map<String, String>> nextPageList = apiClient.queryForClass(conn_user, this.activity.queryValue, this.keyword, "10", this.type, activity.sortOrder, activity.sortDirection);		
		// An empty list posts nothing, so the handler gets no message.
		if (nextPageList.size() > 0)
		{
			Message msg = this.activity.handler.obtainMessage(1, nextPageList);
			msg.sendToTarget();
		}
	}
}
