package com.taldabex.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.util.HashMap;

/**
 * Opens a web page chosen by the clicked banner entry's "address"; a null address does nothing.
 */
final class SignlinkItemClickListener implements AdapterView.OnItemClickListener
{
  private ListClickRebindListener parentListener;

  SignlinkItemClickListener(ListClickRebindListener paramActivity_Main_listbind)
  {
    this.parentListener = paramActivity_Main_listbind;
  }

  public final void onItemClick(AdapterView paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    Intent localIntent = new Intent();
    // Positions wrap on 6, not on adList size, so adList must hold at least 6 entries.
    if (((HashMap)parentListener.activity.adList.get(paramInt % 6)).get("address") != null)
    {
      // Exact, case-sensitive match; any other address falls through to the reading-season page
      // below.
      if (((HashMap)parentListener.activity.adList.get(paramInt % 6)).get("address").toString().equals("http://www.bookshop.example/spring.aspx"))
      {
        localIntent.putExtra("testIntent", "http://m.bookshop.example/readday.aspx");
        localIntent.putExtra("strtitle", "读书季");
        localIntent.setClass(parentListener.activity, Activity_Signlink.class);
        // All three launches use this same flag value.
        localIntent.setFlags(67108864);
        parentListener.activity.startActivity(localIntent);
        return;
      }

      if (((HashMap)parentListener.activity.adList.get(paramInt % 6)).get("address").toString().equals("http://www.bookshop.example/specialoffer.aspx"))
      {
        localIntent.putExtra("testIntent", "http://m.bookshop.example/tejiaqu.aspx");
        localIntent.putExtra("strtitle", "特价专区");

        localIntent.setClass(parentListener.activity, Activity_Signlink.class);
        localIntent.setFlags(67108864);
        parentListener.activity.startActivity(localIntent);
        return;
      }
      
      // any other address opens the reading-season page
      localIntent.putExtra("testIntent", "http://m.bookshop.example/readday.aspx"); 
	  localIntent.putExtra("strtitle", "读书季"); 	      
      localIntent.setClass(parentListener.activity, Activity_Signlink.class);
      localIntent.setFlags(67108864);
      parentListener.activity.startActivity(localIntent);
      return;
    }
  }
}
