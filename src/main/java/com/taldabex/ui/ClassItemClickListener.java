/*
 * Reacts to a tap on a top-level category by starting SubCategoryLoadThread for that row's
 * ClassCode and recording level "2" and the selected code on the activity.
 */
package com.taldabex.ui;

import android.view.View;
import android.widget.AdapterView;

/**
 * 类别列表单击事件
 */
final class ClassItemClickListener implements AdapterView.OnItemClickListener {
	private CategoryHandler handler;

	ClassItemClickListener(CategoryHandler handlerParam) {
		handler = handlerParam;
	}

	@Override
	public final void onItemClick(AdapterView<?> adapterView, View view, int pos,
			long id) {
		SubCategoryLoadThread sct = new SubCategoryLoadThread(handler.activity);
		// The row id, not pos, indexes level1Items.
		sct.categoryCode = handler.activity.level1Items.get((int) id).get("ClassCode");
		handler.activity.level = "2";
		handler.activity.selectedCode = handler.activity.level1Items.get((int) id).get("ClassCode");
		// The fields are set before start() so the thread sees them.
		sct.start();
	}
}
