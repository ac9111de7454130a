/*
 * Handles messages about the cover images that MainActivity shows. Some codes refresh one of
 * MainActivity's adapters once a cover is cached. Other codes start one download task per queued
 * URL and then empty that queue. Each task posts the refresh code for the adapter that reads its
 * cache. For example, ListImageTask fills firstCoverCache and sends 1, which refreshes
 * listAdapterOne.
 */
package com.taldabex.ui;

import android.os.Handler;
import android.os.Message;

final class AdapterRefreshHandler extends Handler {
  private MainActivity activity;

  AdapterRefreshHandler (MainActivity activity) {
    this.activity = activity;
  }

  public final void handleMessage (Message msg) {
	  // An exception, such as a NullPointerException from an adapter that MainHandler has not
	  // created yet, is printed and dropped, and super.handleMessage is skipped for that message.
	  try{
        switch (msg.what) {
          case 1:
            activity.listAdapterOne.notifyDataSetChanged();
            break;

          case 0:
            activity.listAdapterTwo.notifyDataSetChanged();
            break;

          // download the queued cover images, then clear the queue
          case 2:
            for(int i= 0;i< activity.fourthCoverUrls.size(); i++){
            	new ProductImageTask(activity).execute(new String[] { (String)activity.fourthCoverUrls.get(i) });
            }
            // The queue is emptied only after every task has been started, so a repeated code 2
            // does not download the same URLs again.
            activity.fourthCoverUrls.clear();
            break;

          case 4:
            for(int i= 0;i< activity.fifthCoverUrls.size(); i++){
            	new PromoImageTask(activity).execute(new String[] { (String)activity.fifthCoverUrls.get(i) });
            }
            activity.fifthCoverUrls.clear();
            break;

          case 3:
            for(int i= 0;i< activity.extraCoverUrls.size(); i++){
            	new ListImageTask(activity).execute(new String[] { (String)activity.extraCoverUrls.get(i) });
            }
            activity.extraCoverUrls.clear();
            break;

          case 6:
              for(int i= 0;i< activity.promoCoverUrls.size(); i++){
              	new BannerImageTask(activity).execute(new String[] { (String)activity.promoCoverUrls.get(i) });
              }
              activity.promoCoverUrls.clear();
              break;
  
          case 7:
              activity.listAdapterThree.notifyDataSetChanged();
              break;	              

          case 5:
            activity.galleryAdapter.notifyDataSetChanged();
            break;
        }

        super.handleMessage(msg);
	  }catch (Exception e) {
	      e.printStackTrace();
	  }
    }
}
