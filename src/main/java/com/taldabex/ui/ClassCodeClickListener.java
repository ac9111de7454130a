/*
 * Opens QueryActivityClass for a tapped third-level category. The row id, cast to int, indexes
 * activity.level3Items, and that row's CLSCODE is sent as the "testIntent" extra.
 */
package com.taldabex.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.util.HashMap;

final class ClassCodeClickListener implements AdapterView.OnItemClickListener {
	private CategoryHandler handler;

	ClassCodeClickListener(CategoryHandler handler) {
		this.handler = handler;
	}

	@SuppressWarnings("unchecked")
	@Override
	public final void onItemClick(AdapterView parent, View view, int position,
			long id) {
		String clsCode = "";
		Intent intent = new Intent();

		// The empty start value is always overwritten. A row with no CLSCODE entry therefore sends
		// a null extra.
		clsCode = (String) ((HashMap) handler.activity.level3Items
				.get((int) id))
				.get("CLSCODE");
		
		intent.putExtra("testIntent", clsCode);

		intent.setClass(handler.activity, QueryActivityClass.class);

		handler.activity.startActivity(intent);
	}
}
