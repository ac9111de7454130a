/*
 * Fetches the vcode on a background thread and posts it as code 6 to the personal activity's
 * handler; the message goes out whatever value came back.
 */
package com.taldabex.ui;

import android.os.Message;

import com.pelvaro.bookshop.utils.ShopApiClient;

final class PersonalVcodeThread extends Thread {
  private Activity_Personal personalActivity;
  PersonalVcodeThread (Activity_Personal activity_Personal) {
	  this.personalActivity = activity_Personal;
  }
  public final void run()
  {
     
	  ShopApiClient util = new ShopApiClient();
	  String vcode = util.fetchVcode();
	  Message msg = personalActivity.handler.obtainMessage(6, vcode);
	  msg.sendToTarget();
   
  }
}
