/*
 * AsyncTask that loads one image URL in the background. It reads the bytes from ImageStorage when
 * they are stored there, and otherwise downloads them with HttpDownloader and saves them. The
 * decoded Bitmap goes into activity.bitmapCache, and message 0 is posted to activity.cartHandler.
 */
package com.taldabex.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Message;

import com.pelvaro.bookshop.utils.HttpDownloader;
import com.pelvaro.bookshop.utils.ImageStorage;

/**
 * 图片异步加载，加载完毕后返回Bitmap
 *
 */
final class ImageLoadTask extends AsyncTask {
	private GoodDetailActivity activity;

	ImageLoadTask(GoodDetailActivity activity) {
		this.activity = activity;
	}

	/**
	 * 优先从本地缓存中读取图片，如果读取不到，则向服务器请求下载
	 * @return Bitmap 返回位图
	 */
	private Bitmap loadBitmap(String... params) {
		String url = null;
		Bitmap bitmap = null;
		try {
			url = params[0];
			// The URL is the key for both ImageStorage and bitmapCache, so a URL is downloaded
			// only until its bytes have been saved.
			if (!ImageStorage.exists(url)) {
				HttpDownloader downloader = new HttpDownloader();
				byte[] pic = downloader.download(activity, url);
				// If the download gives no bytes, this line throws. The catch prints the error, no
				// message 0 is posted, and the method returns null.
				bitmap = BitmapFactory.decodeByteArray(pic, 0, pic.length);
				activity.bitmapCache.put(url, bitmap);
				ImageStorage.save(url, pic);
			} else {
				byte[] pic = ImageStorage.load(url);
				bitmap = BitmapFactory.decodeByteArray(pic, 0, pic.length);
				activity.bitmapCache.put(url, bitmap);
			}
			Message message = new Message();
			message.what = 0;
			activity.cartHandler.sendMessage(message);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return bitmap;
	}

	@Override
	protected final Object doInBackground(Object... params) {
		// params is cast to String[], so execute must be given a String array, as
		// GoodDetailUpdateHandler does. Only the first element is used.
		return loadBitmap((String[]) params);
	}

	protected final void onCancelled() {
		super.onCancelled();
	}
}
