/*
 * Starts Activity_QueryDataQuery, the read-history screen, from Activity_Personal;
 * FLAG_ACTIVITY_CLEAR_TOP means an instance already in the task is brought back and everything
 * above it is closed.
 */
package com.taldabex.ui;

import android.content.Intent;
import android.view.View;

public final class DataQueryClickListener implements View.OnClickListener {
	private Activity_Personal activity;
	public DataQueryClickListener(Activity_Personal activity){
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(this.activity.getApplicationContext(), Activity_QueryDataQuery.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		this.activity.startActivity(intent);
	}
}
