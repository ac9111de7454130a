/*
 * MainHandler binds this to thirdGallery. Each selection stores the position wrapped by
 * secondProductList.size() in classIndex and then calls startSecondCoverLoad. For example,
 * position 7 with 3 products gives 1.
 */
package com.taldabex.ui;

import android.view.View;
import android.widget.AdapterView;

final class ThirdListSelectListener implements AdapterView.OnItemSelectedListener
{
  private MainHandler parentHandler;

  ThirdListSelectListener(MainHandler handler)
  {
    this.parentHandler = handler;
  }

  public final void onItemSelected(AdapterView parent, View view, int position, long id)
  {
	  parentHandler.activity.classIndex = (position % parentHandler.activity.secondProductList.size());
	  MainActivity.startSecondCoverLoad(parentHandler.activity);
  }

  public final void onNothingSelected(AdapterView parent)
  {
  }
}
