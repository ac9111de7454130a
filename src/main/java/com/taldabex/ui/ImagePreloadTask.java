/*
 * Runnable that queues the image URLs of the selected product and its neighbours into
 * activity.relatedList. It then posts message 2 to activity.cartHandler, where those URLs are
 * loaded.
 */
package com.taldabex.ui;

import android.os.Message;

final class ImagePreloadTask implements Runnable {
	private GoodDetailActivity activity;

	ImagePreloadTask(GoodDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		try {
			int currentImgIdx = activity.selectedIndex;
			if (currentImgIdx == activity.selectedIndex) {
				activity.relatedList
						.add((String) activity.imageUrls.get(activity.selectedIndex));
				// A neighbour is added only when it exists and is non-null. With 5 URLs,
				// selectedIndex 0 queues indexes 0 and 1, and selectedIndex 4 queues 4 and 3.
				if (activity.selectedIndex != 0
						&& activity.imageUrls.get(activity.selectedIndex - 1) != null) {
					activity.relatedList
							.add((String) activity.imageUrls.get(activity.selectedIndex - 1));
				}

				if (activity.selectedIndex != activity.imageUrls.size() - 1
						&& activity.imageUrls.get(activity.selectedIndex + 1) != null) {
					activity.relatedList
							.add((String) activity.imageUrls.get(activity.selectedIndex + 1));
				}

				Message message = new Message();
				message.what = 2;
				activity.cartHandler.sendMessage(message);

			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
