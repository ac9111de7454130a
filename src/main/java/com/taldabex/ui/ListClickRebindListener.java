package com.taldabex.ui;

import android.view.View;
import android.widget.AdapterView;

final class ListClickRebindListener implements AdapterView.OnItemClickListener
{
  final MainActivity activity;

  ListClickRebindListener(MainActivity activity)
  {
    this.activity = activity;
  }

  /**
   * Installs SignlinkItemClickListener on bannerGallery for later clicks and hands this click on
   * to it, so the first click opens the page too.
   */
  public final void onItemClick(AdapterView parent, View view, int position, long id)
  {
    SignlinkItemClickListener signlinkListener = new SignlinkItemClickListener(this);
    this.activity.bannerGallery.setOnItemClickListener(signlinkListener);
    signlinkListener.onItemClick(parent, view, position, id);
  }
}
