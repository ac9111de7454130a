/*
 * Toggles the sales-volume sort and re-queries the first ten results through QueryNextPageThread.
 * The first click sorts descending. While the down arrow is hidden, a click chooses DESC and shows
 * that arrow; otherwise it chooses ASC and shows the up arrow.
 */
package com.taldabex.ui;

import android.view.View;

import com.yuetaowang.R;

/**
 * 销量排序监听器
 * 
 * 
 */
public final class QuantitySortClickListener implements View.OnClickListener {
	private QueryActivityClass activity;

	/**
	 * 构造函数
	 * 
	 * @param activity
	 *            查询界面对象
	 */
	public QuantitySortClickListener(QueryActivityClass activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		// Setting pageSize back to "10" and totalCount from queryParam restarts load-more paging
		// for the new order.
		activity.pageSize = "10";
		activity.totalCount = activity.queryParam;
		// 选中销量项，按销量排序
		activity.sortOrder = "sqty";
		if (activity.sqtyDownArrow.getVisibility() == View.GONE) {
			// 重置各排序项视图
			activity.resetSortViews();
			// 按销量“降序”显示数据
			activity.sortDirection = "DESC";
			activity.sqtyText.setTextColor(activity.getResources().getColor(
					R.color.red));
			activity.sqtyDownArrow.setVisibility(View.VISIBLE);

			activity.showLoading();
			QueryNextPageThread qnpt = new QueryNextPageThread(activity);
			qnpt.type = "4";
			qnpt.keyword = "";
			qnpt.start();

		} else {
			// 重置各排序项视图
			activity.resetSortViews();
			// 按销量“升序”排列
			activity.sortDirection = "ASC";
			activity.sqtyText.setTextColor(activity.getResources().getColor(
					R.color.red));
			activity.sqtyUpArrow.setVisibility(View.VISIBLE);

			activity.showLoading();
			QueryNextPageThread qnpt = new QueryNextPageThread(activity);
			qnpt.type = "4";
			qnpt.keyword = "";
			qnpt.start();
		}

	}

}
