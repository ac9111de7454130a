/*
 * Starts a book search from the button. Empty input shows an alert, and no network shows a toast.
 * Otherwise QueryActivity opens with the text as "testIntent", and a UserInfoSyncThread starts
 * with the same text.
 */
package com.taldabex.ui;

import android.content.Intent;
import android.view.View;

final class SearchClickListener implements View.OnClickListener {
  private MainActivity activity;

  SearchClickListener (MainActivity activity) {
    this.activity = activity;
  }

  public final void onClick (View v) {
    if (activity.searchInput.getText().toString().length() <= 0) {
      activity.showAlert("提示", "请输入书名再查询！");
      return;
    }

    if (!MainActivity.isNetworkConnected(activity)) {
      activity. showToast( "没有检查到网络,请核对你的网络连接！");
      return;
    }

    String searchText=activity.searchInput.getText().toString();

    Intent intent = new Intent();
    intent.putExtra("testIntent",searchText);
    intent.setClass(activity, QueryActivity.class);
    activity.startActivity(intent);

    UserInfoSyncThread syncThread = new UserInfoSyncThread(activity);
    // Assigned before start(), so the new thread sees the value.
    syncThread.token=searchText;
    syncThread.start();
  }
}
