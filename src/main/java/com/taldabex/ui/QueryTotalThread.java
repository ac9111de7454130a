/*
 * Starts a search: it fetches the total hit count into activity.queryParam. Depending on that
 * count, it then reports a missing reply, reports no hits, or launches QueryFirstPageThread for
 * the first page.
 */
package com.taldabex.ui;

import android.os.Message;

import com.pelvaro.bookshop.utils.ShopApiClient;

final class QueryTotalThread extends Thread
{
	String keyword;

	String type;

	private QueryActivityClass activity;
	
	QueryTotalThread(QueryActivityClass activity)
	{
		this.activity = activity;
	}

	@Override
	public final void run()
	{
		ShopApiClient apiClient = new ShopApiClient();		
		String conn_user = apiClient.invokeRawMethod("selectSHAVcode", "");		
		
		activity.queryParam = apiClient.queryCountForClass(conn_user, activity.queryValue, this.keyword, this.type);
				
		// A null or empty count posts 7 and stops. A count of "0" posts 6 and skips the page
		// fetch. Every non-empty count is also posted as message 2.
		if ((activity.queryParam == null) || (activity.queryParam.length() == 0))
		{			
			activity.handler.sendEmptyMessage(7);
		}
		else
		{
			if(activity.queryParam.equals("0"))
			{
				//没有查询到该品种的信息
				activity.handler.sendEmptyMessage(6);
			}
			else
			{
				//获取第一页的数据列表
				QueryFirstPageThread fpt = new QueryFirstPageThread(activity);
				fpt.type = "4";
				fpt.keyword = "";
				fpt.start();
			}
			
			Message msg = activity.handler.obtainMessage(2, activity.queryParam);			
			msg.sendToTarget();
		}
	}
}
