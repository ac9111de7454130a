/*
 * Appends the ad image URL at adIndex, then its previous and next neighbours, to fifthCoverUrls,
 * and sends message 4 to messageHandler. The list is not cleared first, so repeated runs
 * accumulate URLs. Any exception, such as an index outside adImageUrls, is printed and no message
 * is sent.
 */
package com.taldabex.ui;

import android.os.Message;

final class PreloadPrimaryListRunnable implements Runnable {

	private MainActivity activity;

	PreloadPrimaryListRunnable(MainActivity mainActivity) {
		this.activity = mainActivity;
	}

	@Override
	public void run() {
		try {
			if (activity.adIndex != activity.adIndex) {
				return;
			} else {
				// 收集当前位置及其前后相邻的地址
				activity.fifthCoverUrls.add(activity.adImageUrls.get(activity.adIndex));
				if ((activity.adIndex != 0)
						&& (activity.adImageUrls.get(activity.adIndex - 1) != null)) {
					activity.fifthCoverUrls.add(activity.adImageUrls.get(activity.adIndex - 1));
				}
				// For example, with three URLs and adIndex 0, entries 0 and 1 are added.
				if ((activity.adIndex != activity.adImageUrls.size() - 1)
						&& (new StringBuilder(String.valueOf(activity.adImageUrls
								.get(activity.adIndex))).append(1).toString() != null)) {
					activity.fifthCoverUrls.add(activity.adImageUrls.get(activity.adIndex + 1));
				}
				Message msg = new Message();
				msg.what = 4;
				activity.messageHandler.sendMessage(msg);

			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}

	}
}
