/*
 * Grows the page size by ten and re-queries from the start with QueryRefreshThread. While the
 * query runs, the load-more button is swapped for a progress indicator.
 */
package com.taldabex.ui;

import android.view.View;

/**
 * 加载更多监听器 
 *
 */
public final class LoadMoreClickListener 
implements View.OnClickListener
{
	private QueryActivityClass activity;
	
	/**
	 * 构造函数
	 * @param activity 查询界面对象
	 */
	public LoadMoreClickListener(QueryActivityClass activity) 
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(View v)
	{
		this.activity.loadMoreButton.setVisibility(View.GONE);
		this.activity.loadMoreProgress.setVisibility(View.VISIBLE);
		this.activity.loadMoreText.setVisibility(View.VISIBLE);
		// For example, "10" becomes "20". The stored value must be numeric, or parseInt throws.
		this.activity.pageSize = new Integer(Integer.parseInt(this.activity.pageSize) + 10).toString();
		
		QueryRefreshThread qrt = new QueryRefreshThread(this.activity);
		qrt.pageSize = activity.pageSize;
		qrt.type = "4";
		qrt.keyword = "";
		qrt.start();
	}
}
