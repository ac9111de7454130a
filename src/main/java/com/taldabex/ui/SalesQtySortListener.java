/*
 * Toggles sales-quantity sorting on the query list, best sellers first. A tap while the down arrow
 * is hidden sorts DESC and shows that arrow; otherwise the list sorts ASC with the up arrow. Each
 * tap resets paging to 10 rows and totalCount to queryParam, highlights the tab and reloads
 * through a SortQueryThread.
 */
package com.taldabex.ui;

import android.view.View;

import com.yuetaowang.R;

public final class SalesQtySortListener implements View.OnClickListener {
	
	private QueryActivity activity;

	public SalesQtySortListener(QueryActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		activity.pageSize = "10";
		activity.totalCount = activity.queryParam;
		activity.sortOrder = "sqty";
		// The down arrow is read before resetSortViews runs. A first tap gives DESC and shows it,
		// so the following tap gives ASC.
		if (activity.sqtyDownArrow.getVisibility() == View.GONE) {
			activity.resetSortViews();
			activity.sortDirection = "DESC";
			activity.sqtyText.setTextColor(activity.getResources()
					.getColor(R.color.red));
			activity.sqtyDownArrow.setVisibility(View.VISIBLE);
			activity.showLoading();
			SortQueryThread queryThread = new SortQueryThread(activity);
			queryThread.searchType = "4";
			queryThread.keyword = "";
			queryThread.start();
		} else {
			activity.resetSortViews();
			activity.sortDirection = "ASC";
			activity.sqtyText.setTextColor(activity.getResources()
					.getColor(R.color.red));
			activity.sqtyUpArrow.setVisibility(View.VISIBLE);
			activity.showLoading();
			SortQueryThread queryThread = new SortQueryThread(activity);
			queryThread.searchType = "4";
			queryThread.keyword = "";
			queryThread.start();
		}
	}
}
