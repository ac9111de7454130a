/*
 * Sets up an order notification and starts an OrderNotifyThread that is given this service.
 * onStartCommand builds the notification, the pending intent that opens the personal order center
 * and the "order" channel, then starts the thread with running set to true. onDestroy sets running
 * to false. The fields are package-private, so code in the same package that holds the service can
 * read them.
 */
package com.pelvaro.bookshop.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.taldabex.ui.Activity_Personal_Order_Center;
import com.yuetaowang.R;

public class NotificationService extends Service {
	private OrderNotifyThread pollThread = null;
	private Intent launchIntent = null;
	NotificationManager notificationManager= null;
	PendingIntent contentIntent = null;
	Notification notification = null;
	int pollInterval = 1000;
	public static String getNewsLabel(){
		return "NEWS!";
	}
	
	/**
	 * Returns null, so the service can only be started, not bound.
	 */
	public IBinder onBind(Intent intent) {
		return null;
	}
	
	public void onDestroy() {
		pollThread.running = false;
		super.onDestroy();
	}
	public int onStartCommand(Intent intent,int flags,int startId){
		notification = new Notification();
		notification.icon = R.drawable.app_log;
		notification.tickerText = "新消息";
		notification.defaults = Notification.DEFAULT_SOUND;
		// FLAG_AUTO_CANCEL removes the notification once the user taps it.
		notification.flags |= Notification.FLAG_AUTO_CANCEL;
		notificationManager = (NotificationManager) 
				getSystemService(Context.NOTIFICATION_SERVICE);
		launchIntent = new Intent(this,Activity_Personal_Order_Center.class);
		contentIntent = PendingIntent.getActivity(this,0,
				launchIntent,PendingIntent.FLAG_IMMUTABLE);
		notificationManager.createNotificationChannel(new NotificationChannel("order", "新消息",
				NotificationManager.IMPORTANCE_DEFAULT));
		pollThread = new OrderNotifyThread(this);
		pollThread.running = true;
		pollThread.start();
		return super.onStartCommand(intent,flags,startId);
	}
}
