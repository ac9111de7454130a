package com.taldabex.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Message;

import com.pelvaro.bookshop.utils.HttpDownloader;
import com.pelvaro.bookshop.utils.ImageStorage;

/**
 * Loads one cover into secondCoverCache, from storage when present and from the network otherwise.
 */
final class ProductImageTask extends AsyncTask {
  private MainActivity activity;

  ProductImageTask (MainActivity activity) {
    this.activity = activity;
  }

  private Bitmap loadBitmap (String... paramVarArgs) {
	Bitmap localBitmap = null;
    try {
      String str = paramVarArgs[0];
      if (!ImageStorage.exists2(str)) {
    	HttpDownloader localHttpDownloader = new HttpDownloader();
    	byte[] arrayOfByte = localHttpDownloader.download(activity,str);
    	      
    	localBitmap = BitmapFactory.decodeByteArray(arrayOfByte, 0, arrayOfByte.length);
        // Cached before saving, so a failed save still leaves the bitmap in memory.
        activity.secondCoverCache.put(str, localBitmap);          	  
    	ImageStorage.save (str, arrayOfByte);
      }else{
      	byte[] arrayOfByte = ImageStorage.load(str);
    		
        localBitmap = BitmapFactory.decodeByteArray(arrayOfByte, 0, arrayOfByte.length);
        activity.secondCoverCache.put(str, localBitmap);   
      }

      Message localMessage = new Message();
      // AdapterRefreshHandler turns code 0 into a redraw of listAdapterTwo, which is built over
      // secondCoverCache; change both together.
      localMessage.what = 0;
      activity.messageHandler.sendMessage(localMessage);
    }
    catch (Exception localException) {
        localException.printStackTrace();
    }

    return localBitmap;
  }

  protected final Object doInBackground (Object[] paramVarArgs) {
    return loadBitmap((String[])paramVarArgs);
  }

  protected final void onCancelled () {
    super.onCancelled();
  }
}
