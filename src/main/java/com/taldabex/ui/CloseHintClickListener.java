/*
 * Shows a short toast telling the user to tap outside the window to close it; the click does
 * nothing else.
 */
package com.taldabex.ui;

import android.view.View;
import android.widget.Toast;

/**
 * 关闭窗口提示监听器
 *
 */
final class CloseHintClickListener 
implements View.OnClickListener
{
	private activity_commit_check activity;
	
	CloseHintClickListener(activity_commit_check activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) 
	{
		Toast.makeText(activity.getApplicationContext(),
				"提示：点击窗口外部关闭窗口！", Toast.LENGTH_SHORT).show();
	}
}
