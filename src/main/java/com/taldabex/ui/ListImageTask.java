/*
 * Loads one cover image in the background, from ImageStorage or, when absent there, from the
 * network via HttpDownloader, and then stores it. The bitmap goes into firstCoverCache under its
 * URL, and code 1 is posted so listAdapterOne is refreshed.
 */
package com.taldabex.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Message;

import com.pelvaro.bookshop.utils.HttpDownloader;
import com.pelvaro.bookshop.utils.ImageStorage;

final class ListImageTask extends AsyncTask {
  private MainActivity activity;

  ListImageTask (MainActivity activity) {
    this.activity = activity;
  }

  private Bitmap loadBitmap (String... params) {
	Bitmap bitmap = null;
    try {
      String url = params[0];
      if (!ImageStorage.exists(url)) {
    	HttpDownloader downloader = new HttpDownloader();
    	byte[] pic = downloader.download(activity,url);
    	      
    	bitmap = BitmapFactory.decodeByteArray(pic, 0, pic.length);
        activity.firstCoverCache.put(url, bitmap);          	  
    	ImageStorage.save (url, pic);
      }else{      
    	byte[] pic = ImageStorage.load(url);
    		
        bitmap = BitmapFactory.decodeByteArray(pic, 0, pic.length);
        activity.firstCoverCache.put(url, bitmap);   
      }

      Message message = new Message();
      message.what = 1;
      activity.messageHandler.sendMessage(message);
    }
    catch (Exception e) {
        e.printStackTrace();
    }

    return bitmap;
  }

  protected final Object doInBackground (Object[] params) {
    // The cast holds because callers pass a String[] to execute, which the raw AsyncTask hands
    // over as this same array; only the first URL is used.
    return loadBitmap((String[])params);
  }

  protected final void onCancelled () {
    super.onCancelled();
  }
}
