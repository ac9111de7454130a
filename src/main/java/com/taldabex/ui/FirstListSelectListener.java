/*
 * Follows the banner gallery's selection: the position wrapped by adList.size() is stored in
 * adIndex before startPromotionCoverLoad is called. For example, position 7 with 3 ads gives 1.
 */
package com.taldabex.ui;

import android.view.View;
import android.widget.AdapterView;

final class FirstListSelectListener implements AdapterView.OnItemSelectedListener
{
  private MainHandler parentHandler;

  FirstListSelectListener(MainHandler handler)
  {
    this.parentHandler = handler;
  }

  public final void onItemSelected(AdapterView parent, View view, int position, long id)
  {
    parentHandler.activity.adIndex = (position % parentHandler.activity.adList.size());
    MainActivity.startPromotionCoverLoad(parentHandler.activity);
  }

  public final void onNothingSelected(AdapterView parent)
  {
  }
}
