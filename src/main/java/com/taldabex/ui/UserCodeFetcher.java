package com.taldabex.ui;

import com.pelvaro.bookshop.utils.Data;
import com.pelvaro.bookshop.utils.ShopApiClient;

/**
 * Fills the home lists that MainActivity's loaders read from Data, then fetches the vcode and posts
 * it as code 6, even when it is null.
 */
final class UserCodeFetcher extends Thread {
	private Activity_splash activity;

	UserCodeFetcher(Activity_splash activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		Data data = (Data) activity.getApplication();
		ShopApiClient client = new ShopApiClient();
		data.setBannerList(client.getTopPictures());
		data.setRecommendList(client.getYxPictures("1"));
		data.setTopList(client.getYxPictures("2"));
		data.setHotList(client.getSpecialOfferPictures());
		activity.handler.obtainMessage(6, client.fetchVcode()).sendToTarget();
	}
}
