package com.taldabex.ui;

import android.view.View;
import android.widget.AdapterView;

/**
 * Bound to thirdGallery; wraps the position into secondProductList, which MainHandler binds only
 * when non-empty.
 */
final class ThirdListSelectListener implements AdapterView.OnItemSelectedListener
{
  private MainHandler parentHandler;

  ThirdListSelectListener(MainHandler paramMainHandler)
  {
    this.parentHandler = paramMainHandler;
  }

  public final void onItemSelected(AdapterView paramAdapterView, View paramView, int paramInt, long paramLong)
  {
	  parentHandler.activity.classIndex = (paramInt % parentHandler.activity.secondProductList.size());
	  MainActivity.startSecondCoverLoad(parentHandler.activity);
  }

  public final void onNothingSelected(AdapterView paramAdapterView)
  {
  }
}
