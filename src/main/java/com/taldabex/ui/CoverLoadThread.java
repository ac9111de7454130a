/*
 * Downloads a goods cover picture off the main thread and posts the Bitmap to the activity's
 * messageHandler as message 1. The URL is built from activity.coverPath when that is longer than
 * two characters, and from activity.bcode otherwise. coverPath is rewritten in place on the
 * activity.
 */
package com.taldabex.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

final class CoverLoadThread extends Thread {
	private HttpURLConnection connection;
	private GoodDetailActivity activity;
	private Bitmap bitmap = null;

	CoverLoadThread(GoodDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		try {
			// Worked example: images/a/123.jpg becomes images/Thumbnail/a/123, and the request
			// then asks for that path plus -350.jpg on the image host.
			if (activity.coverPath.length() > 2) {
				activity.coverPath = activity.coverPath.replace("images/",
						"images/Thumbnail/"); // 图书封面下载路径
				activity.coverPath = activity.coverPath.replace(".jpg", "");

				// 构造图片连接
				connection = GoodDetailActivity
						.openConnection("http://image.shop.example/"
								+ activity.coverPath + "-350.jpg");
			} else {
				// 构造图片连接
				connection = GoodDetailActivity
						.openConnection("http://www.shop.example/upload/productimg/"
								+ activity.bcode + "_350.jpg");
			}

			// An IOException is only printed, so no message is sent and the cover view stays as it
			// was. The connection is closed in finally either way.
			connection.connect();
			InputStream inputStream = connection.getInputStream();
			bitmap = BitmapFactory.decodeStream(inputStream);
			inputStream.close();
			activity.messageHandler.obtainMessage(1, bitmap).sendToTarget();

		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (connection != null)
				connection.disconnect();
		}
	}
}
