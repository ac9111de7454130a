/*
 * Opens the goods detail screen for a tapped row of the barcode result list, leaving the row's
 * bare code in the activity's queryValue and passing it as the "cstrBcode" extra.
 */
package com.taldabex.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.yuetaowang.R;

final class BcodeItemClickListener implements AdapterView.OnItemClickListener {

	private QueryActivityBcode activity;

	BcodeItemClickListener(QueryActivityBcode bcode) {
		activity = bcode;
	}

	@Override
	public void onItemClick(AdapterView<?> parent,
			View view, int position, long id) {
		activity.queryValue = "";
		TextView textView = (TextView) view
				.findViewById(R.id.txt_Bcode);
		// The text is cast to String and the "书号：" label is removed, so only the code itself is
		// stored and sent.
		activity.queryValue = ((String) textView.getText())
				.replace("书号：", "");
		Intent intent = new Intent();
		intent.putExtra("cstrBcode", activity.queryValue);
		intent.setClass(activity.getApplicationContext(),
				GoodDetailActivity.class);
		activity.startActivity(intent);
	}
}
