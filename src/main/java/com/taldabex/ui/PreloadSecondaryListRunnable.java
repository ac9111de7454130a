/*
 * Appends the URL at classIndex from secondCoverUrls, then its non-null previous and next
 * neighbours, to fourthCoverUrls, and notifies messageHandler with message 2. The list grows on
 * each run because it is never cleared here. An exception, such as an out-of-range index, is
 * printed and no message follows.
 */
package com.taldabex.ui;

import android.os.Message;

final class PreloadSecondaryListRunnable implements Runnable {

	private MainActivity activity;

	PreloadSecondaryListRunnable(MainActivity mainActivity) {
		activity = mainActivity;
	}

	@Override
	public void run() {

		try {
			if (activity.classIndex != activity.classIndex) {
				return;
			} else {
				// 收集当前位置及其前后相邻的地址
				activity.fourthCoverUrls.add(activity.secondCoverUrls.get(activity.classIndex));
				if ((activity.classIndex != 0)
						&& (activity.secondCoverUrls.get(activity.classIndex - 1) != null)) {
					activity.fourthCoverUrls.add(activity.secondCoverUrls.get(activity.classIndex - 1));
				}
				// For example, with four URLs and classIndex 1, entries 1, 0 and 2 are added in
				// that order.
				if ((activity.classIndex != activity.secondCoverUrls.size() - 1)
						&& (activity.secondCoverUrls.get(activity.classIndex + 1) != null)) {
					activity.fourthCoverUrls.add(activity.secondCoverUrls.get(activity.classIndex + 1));
				}
				Message msg = new Message();
				msg.what = 2;
				activity.messageHandler.sendMessage(msg);

			}
		} catch (Exception ex) {

			ex.printStackTrace();
		}

	}
}
