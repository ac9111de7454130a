/*
 * Opens Activity_Signlink for a tapped banner ad, choosing the page and title from the ad's
 * "address" entry; ListClickRebindListener creates it and forwards clicks to it.
 */
package com.taldabex.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.util.HashMap;

final class SignlinkItemClickListener implements AdapterView.OnItemClickListener
{
  private ListClickRebindListener parentListener;

  SignlinkItemClickListener(ListClickRebindListener listener)
  {
    this.parentListener = listener;
  }

  public final void onItemClick(AdapterView parent, View view, int position, long id)
  {
    Intent intent = new Intent();
    // Entries are read at position modulo 6, so position 8 reads index 2, and adList needs six
    // entries for every position to resolve. An ad without an address starts nothing.
    if (((HashMap)parentListener.activity.adList.get(position % 6)).get("address") != null)
    {
      // Known addresses map to mobile pages: the spring address opens the reading-season page, and
      // the special-offer address opens the special-offer page.
      if (((HashMap)parentListener.activity.adList.get(position % 6)).get("address").toString().equals("http://www.bookshop.example/spring.aspx"))
      {
        intent.putExtra("testIntent", "http://m.bookshop.example/readday.aspx");
        intent.putExtra("strtitle", "读书季");
        intent.setClass(parentListener.activity, Activity_Signlink.class);
        // CLEAR_TOP removes any activities above an existing Activity_Signlink in the task rather
        // than stacking them.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        parentListener.activity.startActivity(intent);
        return;
      }

      if (((HashMap)parentListener.activity.adList.get(position % 6)).get("address").toString().equals("http://www.bookshop.example/specialoffer.aspx"))
      {
        intent.putExtra("testIntent", "http://m.bookshop.example/tejiaqu.aspx");
        intent.putExtra("strtitle", "特价专区");

        intent.setClass(parentListener.activity, Activity_Signlink.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        parentListener.activity.startActivity(intent);
        return;
      }
      
      // any other address opens the reading-season page
      intent.putExtra("testIntent", "http://m.bookshop.example/readday.aspx"); 
	  intent.putExtra("strtitle", "读书季"); 	      
      intent.setClass(parentListener.activity, Activity_Signlink.class);
      intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
      parentListener.activity.startActivity(intent);
      return;
    }
  }
}
