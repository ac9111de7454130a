package com.taldabex.ui;

import android.view.View;
import android.widget.AdapterView;

final class ListClickRebindListener implements AdapterView.OnItemClickListener
{
  final MainActivity activity;

  ListClickRebindListener(MainActivity paramMainActivity)
  {
    this.activity = paramMainActivity;
  }

  /**
   * This click opens nothing. It only installs SignlinkItemClickListener on bannerGallery for
   * later clicks.
   */
  public final void onItemClick(AdapterView paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    this.activity.bannerGallery.setOnItemClickListener(new SignlinkItemClickListener(this));
  }
}
