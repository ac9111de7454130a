package com.taldabex.ui;

import android.view.View;
import android.widget.AdapterView;

/**
 * Bound to bannerGallery by MainHandler; wraps the position into adList, which must be non-empty
 * for the modulo.
 */
final class FirstListSelectListener implements AdapterView.OnItemSelectedListener
{
  private MainHandler parentHandler;

  FirstListSelectListener(MainHandler paramMainHandler)
  {
    this.parentHandler = paramMainHandler;
  }

  public final void onItemSelected(AdapterView paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    parentHandler.activity.adIndex = (paramInt % parentHandler.activity.adList.size());
    MainActivity.startPromotionCoverLoad(parentHandler.activity);
  }

  public final void onNothingSelected(AdapterView paramAdapterView)
  {
  }
}
