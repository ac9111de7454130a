/*
 * After a 3-second delay, posts the service's order notification when NotificationService reports
 * a non-empty label. The notification id is the service's pollInterval, raised after each post so
 * later messages appear as separate notifications.
 */
package com.pelvaro.bookshop.utils;

import android.app.Notification;

final class OrderNotifyThread extends Thread {
	public boolean running;

	OrderNotifyThread(NotificationService s) {
		service = s;
	}

	private NotificationService service;

	@Override
	public final void run() {
		try {
			Thread.sleep(3000);
			String s = NotificationService.getNewsLabel();
			if (s != null && !"".equals(s)) {
				service.notification = Notification.Builder.recoverBuilder(
						service.getApplicationContext(), service.notification).setContentTitle("新消息")
						.setContentText("查看你的订单信息......（后续功能开发中）" + s)
						.setContentIntent(service.contentIntent).setChannelId("order").build();
				service.notificationManager.notify(service.pollInterval,
						service.notification);
				service.pollInterval++;
			}
		} catch (InterruptedException ex) {
			ex.printStackTrace();
		}
	}
}
