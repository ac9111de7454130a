/*
 * Toggles publication-date sorting on the query list, starting with newest first. A tap while the
 * down arrow is hidden sorts DESC and shows that arrow; otherwise the list sorts ASC with the up
 * arrow. Each tap resets paging to 10 rows and totalCount to queryParam, highlights the tab and
 * reloads through a SortQueryThread.
 */
package com.taldabex.ui;

import android.view.View;

import com.yuetaowang.R;

public final class PubDateSortListener implements View.OnClickListener {
	
	private QueryActivity activity;

	public PubDateSortListener(QueryActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		activity.pageSize = "10";
		activity.totalCount = activity.queryParam;
		activity.sortOrder = "pubdate";
		// The down arrow is read before resetSortViews runs. A first tap therefore gives DESC and
		// shows it, so the next tap gives ASC.
		if (activity.pubdateDownArrow.getVisibility() == View.GONE) {
			activity.resetSortViews();
			activity.sortDirection = "DESC";
			activity.pubdateText.setTextColor(activity.getResources()
					.getColor(R.color.red));
			activity.pubdateDownArrow.setVisibility(View.VISIBLE);
			activity.showLoading();
			SortQueryThread queryThread = new SortQueryThread(activity);
			queryThread.searchType = "4";
			queryThread.keyword = "";
			queryThread.start();
		} else {
			activity.resetSortViews();
			activity.sortDirection = "ASC";
			activity.pubdateText.setTextColor(activity.getResources()
					.getColor(R.color.red));
			activity.pubdateUpArrow.setVisibility(View.VISIBLE);
			activity.showLoading();
			SortQueryThread queryThread = new SortQueryThread(activity);
			queryThread.searchType = "4";
			queryThread.keyword = "";
			queryThread.start();
		}
	}
}
