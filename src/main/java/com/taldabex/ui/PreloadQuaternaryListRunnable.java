/*
 * Appends the URL at promoIndex from thirdCoverUrls, then its non-null previous and next
 * neighbours, to promoCoverUrls, and sends message 6 to messageHandler. Nothing clears
 * promoCoverUrls here. An exception, such as an out-of-range index, is printed and skips the
 * message.
 */
package com.taldabex.ui;

import android.os.Message;

final class PreloadQuaternaryListRunnable implements Runnable {

	private MainActivity activity;

	PreloadQuaternaryListRunnable(MainActivity mainActivity) {
		activity = mainActivity;
	}

	@Override
	public void run() {
		try {
			if (activity.promoIndex != activity.promoIndex) {
				return;
			} else {
				// 收集当前位置及其前后相邻的地址
				activity.promoCoverUrls.add(activity.thirdCoverUrls.get(activity.promoIndex));
				if ((activity.promoIndex != 0)
						&& (activity.thirdCoverUrls.get(activity.promoIndex - 1) != null)) {
					activity.promoCoverUrls.add(activity.thirdCoverUrls.get(activity.promoIndex - 1));
				}
				// For example, with three URLs and promoIndex 2, entries 2 and 1 are added.
				if ((activity.promoIndex != activity.thirdCoverUrls.size() - 1)
						&& (activity.thirdCoverUrls.get(activity.promoIndex + 1) != null)) {
					activity.promoCoverUrls.add(activity.thirdCoverUrls.get(activity.promoIndex + 1));
				}
				Message msg = new Message();
				msg.what = 6;
				activity.messageHandler.sendMessage(msg);

			}
		} catch (Exception ex) {

			ex.printStackTrace();
		}

	}
}
