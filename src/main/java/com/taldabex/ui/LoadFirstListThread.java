package com.taldabex.ui;

import com.pelvaro.bookshop.utils.Data;
import com.pelvaro.bookshop.utils.ShopApiClient;

/**
 * Fills secondProductList and sends 2 so MainHandler binds thirdGallery. Set keyword before start.
 */
final class LoadFirstListThread extends Thread {
  String keyword;
  private MainActivity activity;

  LoadFirstListThread (MainActivity activity) {
    this.activity = activity;
  }

  public final void run () {
    Data localData = (Data)activity.getApplication();
    activity.secondProductList = localData.getTopList();

    // Only the first entry's size is checked, so the list must hold at least one entry.
    if (activity.secondProductList.get(0).size() > 0) {
      activity.uiHandler.sendEmptyMessage(2);
      return;
    }else{
      // nothing cached in the application, fetch from the server
      ShopApiClient localShopApiClient = new ShopApiClient();
      activity.secondProductList = localShopApiClient.getYxPictures(keyword);

      // If the server's first entry is empty, no message is sent and the gallery stays unbound.
      if (activity.secondProductList.get(0).size() > 0)
        activity.uiHandler.sendEmptyMessage(2);
        return;
    }
  }
}
