/*
 * Returns the query list to the default ascending "TZONGH" sort. It highlights the default tab,
 * resets paging to 10 rows and totalCount to queryParam, shows loading and starts a
 * SortQueryThread with search type "4".
 */
package com.taldabex.ui;

import android.view.View;

import com.yuetaowang.R;

public final class DefaultSortListener implements View.OnClickListener {
	
	private QueryActivity activity;

	public DefaultSortListener(QueryActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		activity.sortOrder = "TZONGH";
		activity.sortDirection = "ASC";
		activity.resetSortViews();
		activity.zongheText.setTextColor(activity.getResources().getColor(R.color.red));
		activity.totalCount = activity.queryParam;
		activity.pageSize = "10";
		activity.showLoading();
		SortQueryThread queryThread = new SortQueryThread(activity);
		queryThread.searchType = "4";
		queryThread.keyword = "";
		queryThread.start();
	}
}
