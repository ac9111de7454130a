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

  FourthListSelectListener(MainHandler handler)
  {
    this.parentHandler = handler;
  }

  public final void onItemSelected(AdapterView parent, View view, int position, long id)
  {
	  parentHandler.activity.promoIndex = (position % parentHandler.activity.thirdProductList.size());
	  MainActivity.startThirdCoverLoad(parentHandler.activity);
  }

  public final void onNothingSelected(AdapterView parent)
  {
  }
}
