package com.taldabex.ui;

import android.view.View;
import android.widget.AdapterView;

/**
 * Bound to secondGallery, so it wraps positions into firstProductList, not secondProductList; that
 * list must be non-empty.
 */
final class SecondListSelectListener implements AdapterView.OnItemSelectedListener
{
  private MainHandler parentHandler;

  SecondListSelectListener(MainHandler paramMainHandler)
  {
    this.parentHandler = paramMainHandler;
  }

  public final void onItemSelected(AdapterView paramAdapterView, View paramView, int paramInt, long paramLong)
  {
	  parentHandler.activity.productIndex = (paramInt % parentHandler.activity.firstProductList.size());
	  MainActivity.startFirstCoverLoad(parentHandler.activity);
  }

  public final void onNothingSelected(AdapterView paramAdapterView)
  {
  }
}
