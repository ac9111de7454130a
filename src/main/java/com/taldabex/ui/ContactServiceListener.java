/*
 * Shows the customer service dialog with fixed contact lines, followed by the app version that
 * MoreActivity.getVersionName returns.
 */
package com.taldabex.ui;

import android.view.View;

public final class ContactServiceListener implements View.OnClickListener {
	
	private MoreActivity activity;

	public ContactServiceListener(MoreActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		// The update log is read before the version name.
		MoreActivity.buildUpdateLog(activity);
		String version = MoreActivity.getVersionName(activity);
		activity.showAlert("联系客服",
				"示例书店客服中心：012-34567890\n" + "示例书店业务专线： 012-34567891\n"
						+ "示例书店QQ客服： 123456789 \n" + "版本号: " + version);
	}
}
