package com.pelvaro.bookshop.utils;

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
			String s = service.getNewsLabel();
			if (s != null && !"".equals(s)) {
				service.notification.setLatestEventInfo(
						service.getApplicationContext(), "新消息",
						"查看你的订单信息......（后续功能开发中）" + s, service.contentIntent);
				service.notificationManager.notify(service.pollInterval,
						service.notification);
				service.pollInterval++;
			}
		} catch (InterruptedException ex) {
			ex.printStackTrace();
		}
	}
}
