/*
 * Updates QueryActivityClass on the UI thread by message code: 1 shows the first result list, 3
 * and 4 take the size of the list in obj and refresh the adapter (4 also scrolls to the top), 2
 * sets the record-count title, and 6 and 7 report no stock or no network. Five of the six cases
 * end by hiding the progress bar or the loading state.
 */
package com.taldabex.ui;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import java.util.List;
import java.util.Map;

final class ClassQueryResultHandler extends Handler {
	private QueryActivityClass activity;

	ClassQueryResultHandler(QueryActivityClass activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg)
	{
		switch (msg.what)
		{
		case 1:
			this.activity.sortLayout.setVisibility(View.VISIBLE);
			
			// resultList is static, so this list is shared by every QueryActivityClass instance.
			QueryActivityClass.resultList = (List)msg.obj;			
			this.activity.totalItems = QueryActivityClass.resultList.size();			
			QueryActivityClass.showResults(this.activity, QueryActivityClass.resultList);
			this.activity.progressBar.setVisibility(View.GONE);
			break;
		case 3:
			List<Map<String, String>> nextPageList2 = (List)msg.obj;
			this.activity.totalItems = nextPageList2.size();
			this.activity.adapter.notifyDataSetChanged();			
			this.activity.footerView.setVisibility(View.GONE);
			this.activity.dismissLoading();
			
			break;
		case 4:
			List<Map<String, String>> nextPageList3 = (List)msg.obj;
			this.activity.totalItems = nextPageList3.size();
			this.activity.adapter.notifyDataSetChanged();			
			this.activity.footerView.setVisibility(View.GONE);
			this.activity.listView.setSelection(0);
			this.activity.dismissLoading();
			break;
			
		case 2:
			this.activity.totalCount = ((String)msg.obj);
			this.activity.titleText.setText("查询到 " + this.activity.totalCount + " 条记录");			
			// The title shows the raw text. Parsing and reformatting then normalise it, e.g. "007"
			// becomes "7"; non-numeric text throws here.
			this.activity.totalCount = new Integer(Integer.parseInt(this.activity.totalCount)).toString();			
			break;
		case 6:
			
			this.activity.showToast("没有该品种的库存信息！");			
			this.activity.progressBar.setVisibility(View.GONE);
			
			break;
		// As the last case, this needs no break.
		case 7:			
			
			this.activity.titleText.setText("网络不给力，请检查网络是否连通！");
			this.activity.showToast("网络不给力，请检查网络是否连通！");
			
			this.activity.progressBar.setVisibility(View.GONE);
		
		}
	}
}
