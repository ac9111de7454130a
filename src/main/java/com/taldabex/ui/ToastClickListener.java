/*
 * Shows a short hint toast, through the application context, telling the user that tapping outside
 * the window closes it.
 */
package com.taldabex.ui;

import android.view.View;
import android.widget.Toast;

final class ToastClickListener implements View.OnClickListener{
	private Activity_Commit_Address_Show activity;

	ToastClickListener(Activity_Commit_Address_Show activity) {
	  this.activity = activity;
	}

	@Override
	public void onClick(View v) {		
		Toast.makeText(activity.getApplicationContext(),"提示：点击窗口外部关闭窗口！", Toast.LENGTH_SHORT).show();
	}		
}
