/*
 * Runs off the main thread for MainActivity. It takes the hot list cached in the Data application
 * object, and if that list's first entry is empty it fetches the special-offer list from
 * ShopApiClient instead. Message 7 goes to uiHandler only when thirdProductList ends up with a
 * non-empty first entry.
 */
package com.taldabex.ui;

import com.pelvaro.bookshop.utils.Data;
import com.pelvaro.bookshop.utils.ShopApiClient;

final class BootstrapThread extends Thread {
	private MainActivity activity;

	BootstrapThread(MainActivity mainActivity) {
		this.activity = mainActivity;
	}

	@SuppressWarnings("unchecked")
	@Override
	public final void run() {
		Data globalData = (Data) activity.getApplication();
		activity.thirdProductList = globalData.getHotList();
		if (activity.thirdProductList.get(0).size() > 0) {
			activity.uiHandler.sendEmptyMessage(7);
		} else {
			ShopApiClient shopClient = new ShopApiClient();
			activity.thirdProductList = shopClient.getSpecialOfferPictures();
			if (activity.thirdProductList.get(0).size() > 0) {
				activity.uiHandler.sendEmptyMessage(7);
			}
		}
	}
}
