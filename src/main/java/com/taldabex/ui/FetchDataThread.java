/*
 * Fetches a code from the server off the UI thread and posts it to handler case 6, which saves it
 * as the user type.
 */
package com.taldabex.ui;

import com.pelvaro.bookshop.utils.ShopApiClient;

final class FetchDataThread extends Thread
{
	private Activity_cartshow activity;

	FetchDataThread(Activity_cartshow activity)
	{
		this.activity = activity;
	}

	public final void run()
	{
		ShopApiClient client = new ShopApiClient();
		activity.handler.obtainMessage(6,client.fetchVcode()).sendToTarget();
	}
}
