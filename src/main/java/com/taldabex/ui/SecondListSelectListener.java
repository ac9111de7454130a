/*
 * MainHandler binds this to secondGallery. Each selection stores the position wrapped by
 * firstProductList.size() in productIndex and then calls startFirstCoverLoad. For example,
 * position 6 with 4 products gives 2.
 */
package com.taldabex.ui;

import android.view.View;
import android.widget.AdapterView;

final class SecondListSelectListener implements AdapterView.OnItemSelectedListener
{
  private MainHandler parentHandler;

  SecondListSelectListener(MainHandler handler)
  {
    this.parentHandler = handler;
  }

  public final void onItemSelected(AdapterView parent, View view, int position, long id)
  {
	  parentHandler.activity.productIndex = (position % parentHandler.activity.firstProductList.size());
	  MainActivity.startFirstCoverLoad(parentHandler.activity);
  }

  public final void onNothingSelected(AdapterView parent)
  {
  }
}
