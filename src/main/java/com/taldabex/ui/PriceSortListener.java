/*
 * Toggles price sorting on the query list. A tap while the up arrow is hidden sorts ascending and
 * shows that arrow; otherwise the list sorts descending and shows the down arrow. Each tap resets
 * paging to 10 rows and totalCount to queryParam, marks the price tab red and reloads through a
 * SortQueryThread.
 */
package com.taldabex.ui;

import android.view.View;

import com.yuetaowang.R;

public final class PriceSortListener implements View.OnClickListener {
	
	private QueryActivity activity;

	public PriceSortListener(QueryActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		activity.pageSize = "10";
		activity.totalCount = activity.queryParam;
		activity.sortOrder = "price";
		// The up arrow is read before resetSortViews runs, so its current visibility picks the
		// direction. A first tap gives ASC and shows the arrow, which makes the next tap give
		// DESC.
		if (activity.priceUpArrow.getVisibility() == View.GONE) {
			activity.resetSortViews();
			activity.sortDirection = "ASC";
			activity.priceText.setTextColor(activity.getResources()
					.getColor(R.color.red));
			activity.priceUpArrow.setVisibility(View.VISIBLE);
			activity.showLoading();
			SortQueryThread queryThread = new SortQueryThread(activity);
			queryThread.searchType = "4";
			queryThread.keyword = "";
			queryThread.start();
		} else {
			activity.resetSortViews();
			activity.sortDirection = "DESC";
			activity.priceText.setTextColor(activity.getResources()
					.getColor(R.color.red));
			activity.priceDownArrow.setVisibility(View.VISIBLE);
			activity.showLoading();
			SortQueryThread queryThread = new SortQueryThread(activity);
			queryThread.searchType = "4";
			queryThread.keyword = "";
			queryThread.start();
		}
	}
}
