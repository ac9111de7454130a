/*
 * Background thread that reads the rack code, name and remarks from Activity_CallManager and has
 * ShopApiClient build the call text. It sends that text through MarketingService to the rack's
 * managers and reports the outcome as a message to the activity's handler.
 */
package com.taldabex.ui;

import com.pelvaro.bookshop.utils.MarketingService;
import com.pelvaro.bookshop.utils.ShopApiClient;

final class CallManagerThread extends Thread {
	private Activity_CallManager activity;

	CallManagerThread(Activity_CallManager activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		final String rackCode = (String) activity.rackCodeView.getText();
		final String rackName = (String) activity.rackNameView.getText();
		final String remarks = activity.remarksEdit.getText().toString();
		// The call goes to the rack's managers that RackManagerQueryThread fetched.
		final String messageID = activity.rackManagerCodes;
		
		final ShopApiClient engine = new ShopApiClient();
		final String msgText = engine.insertCallManagerInfo(rackCode, rackName, remarks);
		
		final MarketingService marketingService = new MarketingService();
		String result = marketingService.sendMessage(msgText, messageID);
		
		// A null reply posts 10, the exact string "true" posts 3, and any other reply posts 4.
		if (result == null)
			activity.handler.sendEmptyMessage(10);
		else if (result.equals("true"))
			activity.handler.sendEmptyMessage(3);
		else
			activity.handler.sendEmptyMessage(4);
	}
}
