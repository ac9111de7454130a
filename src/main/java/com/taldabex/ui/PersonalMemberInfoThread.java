package com.taldabex.ui;

import android.os.Message;

import com.pelvaro.bookshop.utils.ShopApiClient;

import java.util.HashMap;
import java.util.List;

/**
 * Fetches member info for userCode and posts it as code 0.
 */
final class PersonalMemberInfoThread extends Thread {
  private Activity_Personal personalActivity;
  /**
   * Must be set before start(), because run() reads it.
   */
  String userCode;
  PersonalMemberInfoThread (Activity_Personal activity_Personal) {
	  this.personalActivity = activity_Personal;
  }
  public final void run()
  {
	  ShopApiClient util = new ShopApiClient();
	  List<HashMap<String, String>> list = util.getMemberInfo(userCode);
	  // Only a non-empty list goes as code 0, so the handler's get(0) always has an element; an
	  // empty one (no reply) sends code 4.
	  if (list.size() > 0) {
		  Message msg=personalActivity.handler.obtainMessage(0, list);  
		  msg.sendToTarget();
	  } else {
		  personalActivity.handler.sendEmptyMessage(4);
	  }
  }
}
