/*
 * Reacts to a tap on a department row by starting ThirdCategoryLoadThread keyed by that row's
 * DPTCODE and marking the activity level as "3".
 */
package com.taldabex.ui;

import android.view.View;
import android.widget.AdapterView;

/**
 * 类别列表单击事件
 */
final class DeptItemClickListener implements AdapterView.OnItemClickListener {
	private CategoryHandler handler;

	DeptItemClickListener(CategoryHandler handlerParam) {
		handler = handlerParam;
	}

	@Override
	public final void onItemClick(AdapterView<?> adapterView, View view, int pos,
			long id) {
		ThirdCategoryLoadThread tct = new ThirdCategoryLoadThread(handler.activity);
		// The row id, not pos, indexes level2Items.
		tct.categoryCode = handler.activity.level2Items.get((int) id).get("DPTCODE");
		handler.activity.level = "3";
		tct.start();
	}
}
