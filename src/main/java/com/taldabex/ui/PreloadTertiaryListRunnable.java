/*
 * Appends the URL at productIndex from firstCoverUrls, then its non-null previous and next
 * neighbours, to extraCoverUrls, and sends message 3 to messageHandler. Entries are never cleared
 * here, so they accumulate. An exception, such as an out-of-range index, is printed and the
 * message is skipped.
 */
package com.taldabex.ui;

import android.os.Message;

final class PreloadTertiaryListRunnable implements Runnable {

	private MainActivity activity;

	PreloadTertiaryListRunnable(MainActivity mainActivity) {
		activity = mainActivity;
	}

	@Override
	public void run() {
		try {
			if (activity.productIndex != activity.productIndex) {
				return;
			} else {
				// 收集当前位置及其前后相邻的地址
				activity.extraCoverUrls.add(activity.firstCoverUrls.get(activity.productIndex));
				if ((activity.productIndex != 0)
						&& (activity.firstCoverUrls.get(activity.productIndex - 1) != null)) {
					activity.extraCoverUrls.add(activity.firstCoverUrls.get(activity.productIndex - 1));
				}
				// For example, with one URL and productIndex 0, only entry 0 is added.
				if ((activity.productIndex != activity.firstCoverUrls.size() - 1)
						&& (activity.firstCoverUrls.get(activity.productIndex + 1) != null)) {
					activity.extraCoverUrls.add(activity.firstCoverUrls.get(activity.productIndex + 1));
				}
				Message msg = new Message();
				msg.what = 3;
				activity.messageHandler.sendMessage(msg);

			}
		} catch (Exception ex) {

			ex.printStackTrace();
		}

	}
}
