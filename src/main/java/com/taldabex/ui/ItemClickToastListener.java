/*
 * Shows a short toast with the clicked row id followed by a clicked notice; MainHandler installs
 * it on bannerGallery when the ad list loads.
 */
package com.taldabex.ui;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

final class ItemClickToastListener implements AdapterView.OnItemClickListener {
  private MainHandler parentHandler;

  ItemClickToastListener (MainHandler parentHandler) {
    this.parentHandler = parentHandler;
  }

  public final void onItemClick (AdapterView parent, View view, int position, long id) {
    Toast.makeText(parentHandler.activity, id+"被点击！", Toast.LENGTH_SHORT).show();
  }
}
