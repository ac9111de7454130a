package com.taldabex.ui;

import android.view.View;
import android.widget.AdapterView;

/**
 * Bound to promotionGallery; stores the wrapped position in promoIndex before the activity
 * refreshes that selection.
 */
final class FourthListSelectListener implements AdapterView.OnItemSelectedListener
{
  private MainHandler parentHandler;

  FourthListSelectListener(MainHandler paramMainHandler)
  {
    this.parentHandler = paramMainHandler;
  }

  public final void onItemSelected(AdapterView paramAdapterView, View paramView, int paramInt, long paramLong)
  {
	  parentHandler.activity.promoIndex = (paramInt % parentHandler.activity.thirdProductList.size());
	  MainActivity.startThirdCoverLoad(parentHandler.activity);
  }

  public final void onNothingSelected(AdapterView paramAdapterView)
  {
  }
}
