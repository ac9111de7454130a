/*
 * Opens GoodDetailActivity for the tapped product of secondProductList, the list MainHandler binds
 * to thirdGallery.
 */
package com.taldabex.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

final class SecondListItemClickListener implements AdapterView.OnItemClickListener
{
  private MainHandler parentHandler;

  SecondListItemClickListener(MainHandler handler)
  {
    this.parentHandler = handler;
  }

  public final void onItemClick(AdapterView parent, View view, int position, long id)
  {
		// All shared book fields are emptied first, so afterwards only bookPublisher, set below,
		// holds a value.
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
	  	
		// The product id is taken at position modulo the list size and passed as the cstrBcode
		// extra. For example, position 9 of a 4-item list gives index 1.
		parentHandler.activity.bookPublisher=parentHandler.activity.secondProductList.get(position % parentHandler.activity.secondProductList.size()).get("productid");
    
	    Intent intent = new Intent();
	    intent.putExtra( "cstrBcode" , parentHandler.activity.bookPublisher);    
	    intent.setClass(parentHandler.activity.getApplicationContext(), GoodDetailActivity.class);
	    parentHandler.activity.startActivity(intent);
  }
}
