/*
 * Switches the book query to the default sort and highlights its label. The sort is always
 * ascending and never toggles. The first ten results are then re-queried through
 * QueryNextPageThread.
 */
package com.taldabex.ui;

import android.view.View;

import com.yuetaowang.R;

/**
 * 综合排序监听器
 * 
 * @category 图书查询类
 * 
 */
public final class DefaultSortClickListener implements View.OnClickListener {
	private QueryActivityClass activity;

	public DefaultSortClickListener(QueryActivityClass activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		// 综合排序，升序
		activity.sortOrder = "TZONGH";
		activity.sortDirection = "ASC";
		// 重置各排序项视图
		activity.resetSortViews();
		// 选中综合项，采用综合排序
		activity.zongheText.setTextColor(activity.getResources().getColor(
				R.color.red));
		// Copies the count that QueryTotalThread stored and resets the page size to "10", so later
		// load-more steps start again from ten.
		activity.totalCount = activity.queryParam;
		// 显示页尺寸改为10
		activity.pageSize = "10";

		activity.showLoading();
		QueryNextPageThread qnpt = new QueryNextPageThread(activity);
		qnpt.type = "4";
		qnpt.keyword = "";
		qnpt.start();
	}

}
