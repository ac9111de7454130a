/*
 * On a row tap, shows loading and starts GoodDetailThread for the row's ProductID; the code goes
 * into goodsCode before start() so DataQueryHandler can reuse it when the detail reply arrives.
 */
package com.taldabex.ui;

import android.view.View;
import android.widget.AdapterView;

final class QueryItemClickListener implements AdapterView.OnItemClickListener {
	private DataQueryHandler handler;
	QueryItemClickListener(DataQueryHandler handler) {
		this.handler = handler;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		this.handler.activity.showLoading();
		GoodDetailThread goodDetailThread = new GoodDetailThread(handler.activity);
		goodDetailThread.bcode = this.handler.activity.resultList.get((int)id).get("ProductID");
		handler.activity.goodsCode = this.handler.activity.resultList.get((int)id).get("ProductID");
		goodDetailThread.start();
	}
	
}
