/*
 * Stores a gallery selection in adIndex, wrapped by adList.size(), and then calls
 * startPromotionCoverLoad. For example, position 8 with 3 ads gives 2. An empty adList makes the
 * modulo throw.
 */
package com.taldabex.ui;

import android.view.View;
import android.widget.AdapterView;

final class MainListSelectListener implements AdapterView.OnItemSelectedListener
{
  private MainActivity activity;

  MainListSelectListener(MainActivity activity)
  {
    this.activity = activity;
  }

  public final void onItemSelected(AdapterView parent, View view, int position, long id)
  {
    activity.adIndex = (position % activity.adList.size());
    MainActivity.startPromotionCoverLoad(activity);
  }

  public final void onNothingSelected(AdapterView parent)
  {
  }
}
