/*
 * Toggles the price sort direction and re-queries the first ten results. The next direction is
 * read from the up arrow. While that arrow is hidden, a click sorts ascending and shows it. While
 * it is shown, a click sorts descending and shows the down arrow instead.
 */
package com.taldabex.ui;

import android.view.View;

import com.yuetaowang.R;

/**
 * 价格排序监听器
 * 
 * 
 */
public final class PriceSortClickListener implements View.OnClickListener {
	private QueryActivityClass activity;

	/**
	 * 构造函数
	 * 
	 * @param activity
	 *            查询界面对象
	 */
	public PriceSortClickListener(QueryActivityClass activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		// Resetting the page size and the total restarts load-more paging from ten after any
		// change of sort.
		activity.pageSize = "10";
		activity.totalCount = activity.queryParam;
		// 选中价格项，以价格排序
		activity.sortOrder = "price";
		if (activity.priceUpArrow.getVisibility() == View.GONE) {
			// 重置各排序项视图
			activity.resetSortViews();
			// 价格排序，升序
			activity.sortDirection = "ASC";
			activity.priceText.setTextColor(activity.getResources().getColor(
					R.color.red));
			activity.priceUpArrow.setVisibility(View.VISIBLE);

			activity.showLoading();
			QueryNextPageThread qnpt = new QueryNextPageThread(activity);
			qnpt.type = "4";
			qnpt.keyword = "";
			qnpt.start();

		} else {
			// 重置各排序项视图
			activity.resetSortViews();
			// 价格按降序
			activity.sortDirection = "DESC";
			activity.priceText.setTextColor(activity.getResources().getColor(
					R.color.red));
			activity.priceDownArrow.setVisibility(View.VISIBLE);

			activity.showLoading();
			QueryNextPageThread qnpt = new QueryNextPageThread(activity);
			qnpt.type = "4";
			qnpt.keyword = "";
			qnpt.start();
		}
	}

}
