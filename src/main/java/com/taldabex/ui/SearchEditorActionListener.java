/*
 * Runs the same search steps as SearchClickListener when the keyboard's search action fires. Empty
 * text gives an alert and no network gives a toast. Otherwise QueryActivity starts and a
 * UserInfoSyncThread gets the text as its token.
 */
package com.taldabex.ui;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

final class SearchEditorActionListener implements TextView.OnEditorActionListener {
  private MainActivity activity;

  SearchEditorActionListener (MainActivity activity) {
    this.activity = activity;
  }

  public final boolean onEditorAction (TextView v, int actionId, KeyEvent event) {
    if (actionId == EditorInfo.IME_ACTION_SEARCH){
      if (activity.searchInput.getText().toString().length() <= 0) {
    	activity.showAlert("提示", "请输入书名再查询！");
        return true;
      }

      if (!MainActivity.isNetworkConnected(activity)) {
        activity. showToast( "没有检查到网络,请核对你的网络连接！");
        return true;
      }

      String searchText=activity.searchInput.getText().toString();

      Intent intent = new Intent();
      intent.putExtra("testIntent",searchText);
      intent.setClass(activity, QueryActivity.class);
      activity.startActivity(intent);

      UserInfoSyncThread syncThread = new UserInfoSyncThread(activity);
      syncThread.token=searchText;
      syncThread.start();
    }

    // Returns true for every action id, so other editor actions, not only search, are reported as
    // handled too.
    return true;
  }
}
