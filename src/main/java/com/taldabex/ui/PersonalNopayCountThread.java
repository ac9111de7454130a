/*
 * Fetches the user's unpaid order count as text on a background thread and posts it as code 1 to
 * the personal centre handler. A null reply sends no message.
 */
package com.taldabex.ui;

import android.os.Message;

import com.pelvaro.bookshop.utils.ShopApiClient;

final class PersonalNopayCountThread extends Thread {
  private Activity_Personal personalActivity;
  String userCode;
  PersonalNopayCountThread (Activity_Personal activity_Personal) {
	  this.personalActivity = activity_Personal;
  }
  public final void run()
  {

	  ShopApiClient util = new ShopApiClient();

	  String text = util.getUnpaidOrderCount(userCode);
	  if (text != null) {
		  Message msg=personalActivity.handler.obtainMessage(1, text);  
		  msg.sendToTarget();
	  }
	    
  }
}
