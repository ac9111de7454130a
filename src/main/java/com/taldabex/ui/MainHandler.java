/*
 * Builds MainActivity's galleries once their data is ready. Each of the codes 1, 0, 2 and 7
 * prepares one list's cover URLs. When that list has entries, the code creates its adapter, binds
 * it to a gallery and installs click and select listeners. Code 6 stores a user type, and code 3
 * moves three galleries to refreshCount. After any code, including unknown ones, the loading bar
 * is hidden and the query button shown.
 */
package com.taldabex.ui;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.pelvaro.bookshop.utils.AppConfig;
import com.pelvaro.bookshop.utils.GalleryAdapter;
import com.pelvaro.bookshop.utils.BannerGalleryAdapter;

final class MainHandler extends Handler {
  MainActivity activity;

  MainHandler (MainActivity activity) {
    this.activity = activity;
  }

  public final void handleMessage (Message msg) {
    switch (msg.what) {
	  case 1:
		MainActivity.buildFirstCoverUrls(activity);
		// An empty list gets no adapter, which also keeps out the select and click listeners that
		// divide by this list's size.
		if (activity.firstProductList.size() > 0){
	        // Replaces any earlier adapter; AdapterRefreshHandler refreshes whatever
	        // listAdapterOne holds when its code arrives.
	        activity.listAdapterOne = new GalleryAdapter(activity.firstCoverUrls, activity, activity.firstCoverCache,activity.firstProductList);
		    activity.secondGallery.setAdapter(activity.listAdapterOne);
		    activity.secondGallery.setSelection(3);	    
		    activity.secondGallery.setOnItemClickListener(new FirstListItemClickListener(this));
		    activity.secondGallery.setOnItemSelectedListener(new SecondListSelectListener(this));	
		}
	    break;

	  case 0:
		activity.loadAdImages();
		if (activity.adList.size() > 0){
		    activity.galleryAdapter = new BannerGalleryAdapter(activity.adImageUrls, activity, activity.promoCoverCache,activity.adList);
		    activity.bannerGallery.setAdapter(activity.galleryAdapter);
		    activity.bannerGallery.setOnItemClickListener(new ItemClickToastListener(this));
		    activity.bannerGallery.setOnItemSelectedListener(new FirstListSelectListener(this));
		}
	    break;

	  case 2:
		MainActivity.buildSecondCoverUrls(activity);
		if (activity.secondProductList.size() > 0){
	        activity.listAdapterTwo = new GalleryAdapter(activity.secondCoverUrls, activity, activity.secondCoverCache,activity.secondProductList);
		    activity.thirdGallery.setAdapter(activity.listAdapterTwo);
		    activity.thirdGallery.setSelection(3);
		    activity.thirdGallery.setOnItemClickListener(new SecondListItemClickListener(this));
		    activity.thirdGallery.setOnItemSelectedListener(new ThirdListSelectListener(this));	
		}
	    break;

	  case 6:
	  	// obj is the String that LoadUserVcodeThread sends with code 6.
	  	AppConfig.setUserType((String)msg.obj);	
	    break;	    

      case 7:
    	MainActivity.buildThirdCoverUrls(activity);
    	if (activity.thirdProductList.size() > 0){
        	activity.listAdapterThree = new GalleryAdapter(activity.thirdCoverUrls, activity, activity.thirdCoverCache,activity.thirdProductList);
    	    activity.promotionGallery.setAdapter(activity.listAdapterThree);
    	    activity.promotionGallery.setSelection(3);	   
    		activity.promotionGallery.setOnItemClickListener(new ThirdListItemClickListener(this));
    		activity.promotionGallery.setOnItemSelectedListener(new FourthListSelectListener(this));	
    	}
	    break;

	  case 3:
		// Only these three galleries are moved; promotionGallery keeps its selection.
		activity.bannerGallery.setSelection(activity.refreshCount);
		activity.thirdGallery.setSelection(activity.refreshCount);
		activity.secondGallery.setSelection(activity.refreshCount);
	    break;
    }

	// Runs after every case, empty lists included, so the loading indicator does not stay visible.
	activity.loadingBar.setVisibility(View.GONE);
    activity.queryTitleButton.setVisibility(View.VISIBLE);
  }
}
