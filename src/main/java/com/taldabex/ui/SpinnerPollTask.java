/*
 * Timer task that stores one past the banner gallery's selected position in refreshCount and sends
 * message 3 to uiHandler.
 */
package com.taldabex.ui;

import android.os.Message;

import java.util.TimerTask;

/**
 * ClassName:SpinnerPollTask
 */
final class SpinnerPollTask extends TimerTask {

	private MainActivity activity;
	SpinnerPollTask(MainActivity activityParam) {
		activity = activityParam;
	}

	@Override
	public final void run() {
		Message message = new Message();
		message.what = 3;
		// The selected position is read on the timer thread and then raised by one, so position 2
		// gives refreshCount 3.
		activity.refreshCount = activity.bannerGallery.getSelectedItemPosition();
		activity.refreshCount++;
		activity.uiHandler.sendMessage(message);
	}
}
