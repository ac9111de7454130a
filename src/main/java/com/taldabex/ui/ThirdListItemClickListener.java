/*
 * Opens GoodDetailActivity for the tapped product of thirdProductList, the list MainHandler binds
 * to promotionGallery.
 */
package com.taldabex.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

final class ThirdListItemClickListener implements AdapterView.OnItemClickListener
{
  private MainHandler parentHandler;

  ThirdListItemClickListener(MainHandler handler)
  {
    this.parentHandler = handler;
  }

  public final void onItemClick(AdapterView parent, View view, int position, long id)
  {
		// The shared book fields are cleared first so that only bookPublisher, set below, carries
		// a value afterwards.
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
	  	
		// The position wraps around thirdProductList, so position 11 of a 5-item list gives index
		// 1, and that product id becomes the cstrBcode extra.
		parentHandler.activity.bookPublisher=parentHandler.activity.thirdProductList.get(position % parentHandler.activity.thirdProductList.size()).get("productid");
    
	    Intent intent = new Intent();
	    intent.putExtra( "cstrBcode" , parentHandler.activity.bookPublisher);    
	    intent.setClass(parentHandler.activity.getApplicationContext(), GoodDetailActivity.class);
	    parentHandler.activity.startActivity(intent);
  }
}
