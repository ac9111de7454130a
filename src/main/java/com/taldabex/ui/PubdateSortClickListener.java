/*
 * Toggles the listing-date sort and re-queries the first ten results through QueryNextPageThread.
 * Unlike the price sort, the first click sorts descending. While the down arrow is hidden, a click
 * chooses DESC and shows that arrow; otherwise it chooses ASC and shows the up arrow.
 */
package com.taldabex.ui;

import android.view.View;

import com.yuetaowang.R;

/**
 * 上架时间排序监听器
 * 
 * 
 */
public final class PubdateSortClickListener implements View.OnClickListener {
	private QueryActivityClass activity;

	/**
	 * 构造函数
	 * 
	 * @param activity
	 *            查询界面对象
	 */
	public PubdateSortClickListener(QueryActivityClass activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		// Setting pageSize back to "10" and totalCount from queryParam restarts load-more paging
		// for the new order.
		activity.pageSize = "10";
		activity.totalCount = activity.queryParam;
		// 选中上架时间项
		activity.sortOrder = "pubdate";
		// 判断按降序排列还是升序排列
		if (activity.pubdateDownArrow.getVisibility() == View.GONE) {
			// 重置各排序项视图
			activity.resetSortViews();
			// 按降序显示
			activity.sortDirection = "DESC";
			activity.pubdateText.setTextColor(activity.getResources().getColor(
					R.color.red));
			activity.pubdateDownArrow.setVisibility(View.VISIBLE);

			activity.showLoading();
			QueryNextPageThread qnpt = new QueryNextPageThread(activity);
			qnpt.type = "4";
			qnpt.keyword = "";
			qnpt.start();

		} else {
			// 重置各排序项视图
			activity.resetSortViews();
			// 按上架时间升序显示
			activity.sortDirection = "ASC";
			activity.pubdateText.setTextColor(activity.getResources().getColor(
					R.color.red));
			activity.pubdateUpArrow.setVisibility(View.VISIBLE);

			activity.showLoading();
			QueryNextPageThread qnpt = new QueryNextPageThread(activity);
			qnpt.type = "4";
			qnpt.keyword = "";
			qnpt.start();
		}
	}

}
