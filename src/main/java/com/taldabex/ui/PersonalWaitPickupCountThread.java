/*
 * Fetches the count of orders waiting for pickup as text on a background thread and posts it as
 * code 3 to the personal centre handler. A null reply sends no message.
 */
package com.taldabex.ui;

import android.os.Message;

import com.pelvaro.bookshop.utils.ShopApiClient;

final class PersonalWaitPickupCountThread extends Thread {
  private Activity_Personal personalActivity;
  String userCode;
  PersonalWaitPickupCountThread (Activity_Personal activity_Personal) {
	  this.personalActivity = activity_Personal;
  }
  public final void run()
  {

	  ShopApiClient util = new ShopApiClient();

	  String text = util.getPickupWaitCount(userCode);
	  if (text != null) {
		  Message msg=personalActivity.handler.obtainMessage(3, text);  
		  msg.sendToTarget();
	  }
   
  }
}
