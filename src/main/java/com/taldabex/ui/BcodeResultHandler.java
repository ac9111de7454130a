/*
 * Applies barcode query results to QueryActivityBcode on the UI thread, chosen by message code.
 * Code 1 shows the found rows, 3 refreshes the adapter after another page, 2 reports nothing
 * found, 7 a network failure and 6 no stock. Any other code is ignored.
 */
package com.taldabex.ui;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import java.util.HashMap;
import java.util.List;

final class BcodeResultHandler extends Handler {
	private QueryActivityBcode activity;

	BcodeResultHandler(QueryActivityBcode bcode) {
		activity = bcode;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		default:
			return;
		case 1:

			// dataList is replaced first, so the count and the rebuilt list both read the new
			// rows.
			activity.dataList = (List) msg.obj;
			QueryActivityBcode.updateCount(activity, activity.dataList.size());
			QueryActivityBcode.showResults(activity, activity.dataList);
			activity.progressBar.setVisibility(View.GONE);
			activity.titleText.setVisibility(View.GONE);
			activity.codeTitleText.setVisibility(View.VISIBLE);
			activity.codeTitleText.setText("扫描结果");
			return;

		case 3:
			List<HashMap<String, Object>> rows = (List<HashMap<String, Object>>) msg.obj;
			// Only the count comes from these rows; the adapter is just told to redraw.
			QueryActivityBcode.updateCount(activity, rows.size());
			activity.simpleAdapter.notifyDataSetChanged();
			activity.footerView.setVisibility(View.GONE);
			return;
		case 2:
			activity.progressBar.setVisibility(View.GONE);
			activity.titleText.setText("没查到该品种");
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

		}
	}
}
