/*
 * Opens the goods detail page for a clicked search result. The book code is read from the row's
 * txt_Bcode text, stored on the activity as selectedBcode and passed as the "cstrBcode" extra. Any
 * exception is swallowed, so a failed click does nothing.
 */
package com.taldabex.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.yuetaowang.R;

final class QueryResultItemClickListener implements AdapterView.OnItemClickListener {
	
	private QueryActivity activity;

	QueryResultItemClickListener(QueryActivity queryactivity) {
		activity = queryactivity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		try {
			activity.selectedBcode = "";
			TextView bcodeText = (TextView) view
					.findViewById(R.id.txt_Bcode);
			// The label prefix is stripped, so "书号：123" becomes "123".
			activity.selectedBcode = ((String) bcodeText.getText()).replace("书号：", "");
			Intent intent = new Intent();
			intent.putExtra("cstrBcode", activity.selectedBcode);

			intent.setClass(activity.getApplicationContext(), GoodDetailActivity.class); // 显示图书详细信息
			activity.startActivity(intent);
		} catch (Exception e) {
		}
	}
}
