/*
 * Fetches one cover image in the background. It takes the bytes from ImageStorage when the URL is
 * there, and otherwise downloads and saves them. It decodes them into secondCoverCache and posts
 * code 0, which AdapterRefreshHandler uses to refresh listAdapterTwo.
 */
package com.taldabex.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Message;

import com.pelvaro.bookshop.utils.HttpDownloader;
import com.pelvaro.bookshop.utils.ImageStorage;

final class ProductImageTask extends AsyncTask {
  private MainActivity activity;

  ProductImageTask (MainActivity activity) {
    this.activity = activity;
  }

  private Bitmap loadBitmap (String... params) {
	Bitmap bitmap = null;
    try {
      String url = params[0];
      if (!ImageStorage.exists(url)) {
    	HttpDownloader downloader = new HttpDownloader();
    	// If the download throws or returns null, the catch below skips the cache write and the
    	// message, and the task returns null.
    	byte[] bytes = downloader.download(activity,url);
    	      
    	bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        activity.secondCoverCache.put(url, bitmap);          	  
    	ImageStorage.save (url, bytes);
      }else{
      	byte[] bytes = ImageStorage.load(url);
    		
        bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        activity.secondCoverCache.put(url, bitmap);   
      }

      Message msg = new Message();
      msg.what = 0;
      activity.messageHandler.sendMessage(msg);
    }
    catch (Exception e) {
        e.printStackTrace();
    }

    return bitmap;
  }

  protected final Object doInBackground (Object[] params) {
    return loadBitmap((String[])params);
  }

  protected final void onCancelled () {
    super.onCancelled();
  }
}
