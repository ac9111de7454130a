/*
 * Opens GoodDetailActivity for the tapped item of firstProductList, the list MainHandler binds to
 * secondGallery.
 */
package com.taldabex.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

final class FirstListItemClickListener implements AdapterView.OnItemClickListener
{
  private MainHandler parentHandler;

  FirstListItemClickListener(MainHandler handler)
  {
    this.parentHandler = handler;
  }

  public final void onItemClick(AdapterView parent, View view, int position, long id)
  {
	// The shared book fields are reset to empty strings so nothing from an earlier pick remains;
	// only bookPublisher is set again below.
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
  	
	// The position wraps around the list size, so with 5 products position 12 picks index 2.
	// MainHandler installs this listener only when the list is non-empty, so the modulo does not
	// divide by zero at that point.
	parentHandler.activity.bookPublisher=parentHandler.activity.firstProductList.get(position % parentHandler.activity.firstProductList.size()).get("productid");
	
    Intent intent = new Intent();
    intent.putExtra( "cstrBcode" , parentHandler.activity.bookPublisher);    
    intent.setClass(parentHandler.activity.getApplicationContext(), GoodDetailActivity.class);
    parentHandler.activity.startActivity(intent);
  }
}
