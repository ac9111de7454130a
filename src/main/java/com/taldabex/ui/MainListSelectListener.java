package com.taldabex.ui;

import android.view.View;
import android.widget.AdapterView;

/**
 * Same as FirstListSelectListener but holds the activity directly; adList must be non-empty for
 * the modulo.
 */
final class MainListSelectListener implements AdapterView.OnItemSelectedListener
{
  private MainActivity activity;

  MainListSelectListener(MainActivity activity2)
  {
    this.activity = activity2;
  }

  public final void onItemSelected(AdapterView paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    activity.adIndex = (paramInt % activity.adList.size());
    MainActivity.startPromotionCoverLoad(activity);
  }

  public final void onNothingSelected(AdapterView paramAdapterView)
  {
  }
}
