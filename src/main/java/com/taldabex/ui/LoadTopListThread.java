/*
 * Fills the activity's second product list, preferring the list the application object already
 * holds and fetching by keyword only when that is empty. Code 2 tells the UI handler the list is
 * ready; nothing is sent when neither source has rows.
 */
package com.taldabex.ui;

import com.pelvaro.bookshop.utils.Data;
import com.pelvaro.bookshop.utils.ShopApiClient;

final class LoadTopListThread extends Thread {
  String keyword;
  private MainActivity activity;

  LoadTopListThread (MainActivity activity) {
    this.activity = activity;
  }

  public final void run () {
    Data data = (Data)activity.getApplication();
    activity.secondProductList = data.getTopList();

    // Only the first map's size decides whether the cached list counts as filled.
    if (activity.secondProductList.get(0).size() > 0) {
      activity.uiHandler.sendEmptyMessage(2);
      return;
    }else{
      // nothing cached in the application, fetch from the server
      ShopApiClient apiClient = new ShopApiClient();
      activity.secondProductList = apiClient.getYxPictures(keyword);

      if (activity.secondProductList.get(0).size() > 0)
        activity.uiHandler.sendEmptyMessage(2);
        return;
    }
  }
}
