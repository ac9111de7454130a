/*
 * Handles the load-more footer. It swaps the button for a progress indicator, grows pageSize by 10
 * and reloads through RefreshPageQueryThread.
 */
package com.taldabex.ui;

import android.view.View;

public final class LoadMoreListener implements View.OnClickListener {
	
	private QueryActivity activity;

	public LoadMoreListener(QueryActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		activity.loadMoreButton.setVisibility(View.GONE);
		activity.loadMoreProgress.setVisibility(View.VISIBLE);
		activity.loadMoreText.setVisibility(View.VISIBLE);
		String pageSize = activity.pageSize;
		// pageSize is a decimal string, so "10" becomes "20"; a non-numeric value throws
		// NumberFormatException.
		StringBuilder sb = new StringBuilder(String.valueOf(Integer.parseInt(pageSize) + 10));
		pageSize = sb.toString();
		activity.pageSize = pageSize;
		RefreshPageQueryThread queryThread = new RefreshPageQueryThread(activity);
		// The enlarged size becomes the offset argument, so the whole longer list is requested
		// again.
		queryThread.offset = activity.pageSize;
		queryThread.searchType = "4";
		queryThread.keyword = "";
		queryThread.start();
	}
}
