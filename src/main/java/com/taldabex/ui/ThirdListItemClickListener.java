package com.taldabex.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * Bound to promotionGallery; opens the detail screen for the clicked entry of thirdProductList.
 */
final class ThirdListItemClickListener implements AdapterView.OnItemClickListener
{
  private MainHandler parentHandler;

  ThirdListItemClickListener(MainHandler paramMainHandler)
  {
    this.parentHandler = paramMainHandler;
  }

  public final void onItemClick(AdapterView paramAdapterView, View paramView, int paramInt, long paramLong)
  {
		// Resets every shared book field before the new id is written, as the other list click
		// listeners do.
		parentHandler.activity.bookTitle="";
	  	parentHandler.activity.bookAuthor="";
	  	parentHandler.activity.bookIsbn="";
	  	parentHandler.activity.bookName="";
	  	parentHandler.activity.bookPrice="";	
	  	parentHandler.activity.bookPublisher="";
	  	parentHandler.activity.bookDate="";
	  	parentHandler.activity.bookCode="";
	  	parentHandler.activity.bookCover="";
	  	parentHandler.activity.bookSeries="";	
	  	parentHandler.activity.searchText="";
	  	
		// Wraps the position, e.g. 10 over 4 items picks item 2; the extra is read back from
		// bookPublisher.
		parentHandler.activity.bookPublisher=parentHandler.activity.thirdProductList.get(paramInt % parentHandler.activity.thirdProductList.size()).get("productid");
    
	    Intent localIntent = new Intent();
	    localIntent.putExtra( "cstrBcode" , parentHandler.activity.bookPublisher);    
	    localIntent.setClass(parentHandler.activity.getApplicationContext(), GoodDetailActivity.class);
	    parentHandler.activity.startActivity(localIntent);
  }
}
