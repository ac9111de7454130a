/*
 * Fills the activity's first product list, preferring the list the application object already
 * holds and fetching by keyword only when that is empty. Code 1 tells the UI handler the list is
 * ready; nothing is sent when neither source has rows.
 */
package com.taldabex.ui;

import com.pelvaro.bookshop.utils.Data;
import com.pelvaro.bookshop.utils.ShopApiClient;

final class LoadRecommendListThread extends Thread {
  String keyword;
  private MainActivity activity;

  LoadRecommendListThread (MainActivity activity) {
    this.activity = activity;
  }

  public final void run () {
    Data data = (Data)activity.getApplication();
    activity.firstProductList = data.getRecommendList();

    // Only the first map's size decides whether the cached list counts as filled.
    if (activity.firstProductList.get(0).size() > 0) {
      activity.uiHandler.sendEmptyMessage(1);
      return;
    }else{
      // nothing cached in the application, fetch from the server
      ShopApiClient apiClient = new ShopApiClient();
      activity.firstProductList = apiClient.getYxPictures(keyword);

      if (activity.firstProductList.get(0).size() > 0)
        activity.uiHandler.sendEmptyMessage(1);
        return;
    }
  }
}
