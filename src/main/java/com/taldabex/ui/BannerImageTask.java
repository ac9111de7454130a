/*
 * Loads one cover image in the background. It reads the image from ImageStorage when stored there,
 * and otherwise downloads and stores it. The decoded bitmap goes into thirdCoverCache keyed by its
 * URL. It then posts code 7, which AdapterRefreshHandler turns into a listAdapterThree refresh.
 */
package com.taldabex.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Message;

import com.pelvaro.bookshop.utils.HttpDownloader;
import com.pelvaro.bookshop.utils.ImageStorage;

final class BannerImageTask extends AsyncTask {
  private MainActivity activity;

  BannerImageTask (MainActivity activity) {
    this.activity = activity;
  }

  private Bitmap loadBitmap (String... urls) {
	Bitmap bitmap = null;
    try {
      String url = urls[0];
      if (!ImageStorage.exists(url)) {
    	HttpDownloader downloader = new HttpDownloader();
    	byte[] bytes = downloader.download(activity,url);
    	      
    	bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        activity.thirdCoverCache.put(url, bitmap);          	  
    	ImageStorage.save (url, bytes);
      }else{      
    	byte[] bytes = ImageStorage.load(url);
    		
        bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        activity.thirdCoverCache.put(url, bitmap);   
      }

      // Reached only when no step above threw; a download that fails or returns null skips both
      // the message and the cache write, and the task returns null.
      Message msg = new Message();
      msg.what = 7;
      activity.messageHandler.sendMessage(msg);
    }
    catch (Exception e) {
        e.printStackTrace();
    }

    return bitmap;
  }

  protected final Object doInBackground (Object[] urls) {
    return loadBitmap((String[])urls);
  }

  protected final void onCancelled () {
    super.onCancelled();
  }
}
