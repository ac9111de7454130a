/*
 * Applies QueryActivity's background query results on the UI thread, chosen by message code. Code
 * 1 shows a first page, 2 shows the total count, 3 refreshes after loading more, and 4 refreshes
 * after a re-sort and scrolls to the top. Code 7 reports a network failure, 6 reports no stock,
 * and any other code is ignored.
 */
package com.taldabex.ui;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import java.util.HashMap;
import java.util.List;

final class QueryResultHandler extends Handler {
	
	private QueryActivity activity;

	QueryResultHandler(QueryActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		default:
			return;
		case 1:
			activity.sortLayout.setVisibility(View.VISIBLE);
			// The list from FirstPageQueryThread replaces resultList, and showResults rebuilds
			// the list view from it.
			activity.resultList = (List) msg.obj;
			activity.totalItems = activity.resultList.size();
			QueryActivity.showResults(activity, activity.resultList);
			activity.progressBar.setVisibility(View.GONE);
			return;
		case 2:
			activity.totalCount = ((String) msg.obj);
			activity.titleText.setText("查询到 " + activity.totalCount + " 条记录");
			// Parsing and re-stringifying normalises the count, so "025" becomes "25". A
			// non-numeric count throws NumberFormatException after the title has already been set.
			activity.totalCount = (Integer.parseInt(activity.totalCount) + "");
			return;
		case 3:
			List pageRows = (List) msg.obj;
			// totalItems is taken from these rows; the adapter is only told to redraw, and the
			// footer and loading indicator are hidden.
			activity.totalItems = pageRows.size();
			activity.adapter.notifyDataSetChanged();
			activity.footerView.setVisibility(View.GONE);
			activity.dismissLoading();
			return;
		case 7:
			activity.titleText.setText("网络不给力，请检查网络是否连通！");
			activity.showToast("网络不给力，请检查网络是否连通！");
			activity.progressBar.setVisibility(View.GONE);
			return;
		case 6:
			activity.showToast("没有该品种的库存信息！");
			activity.progressBar.setVisibility(View.GONE);
			return;
		case 4:
			List<HashMap<String, String>> sortedRows = (List<HashMap<String, String>>) msg.obj;
			activity.totalItems = sortedRows.size();
			activity.adapter.notifyDataSetChanged();
			activity.footerView.setVisibility(View.GONE);
			// A new sort starts from the first row, so the list scrolls back to the top.
			activity.listView.setSelection(0);
			activity.dismissLoading();
			return;
		}
	}
}
