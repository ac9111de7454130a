/*
 * Fetches member info for userCode off the UI thread through ShopApiClient. A non-empty list goes
 * to the activity's handler as message 2 carrying that list.
 */
package com.taldabex.ui;

import com.pelvaro.bookshop.utils.ShopApiClient;

import java.util.List;

final class BalanceLoadThread extends Thread {
    private Activity_Commit_Member_Pay activity;
    /**
     * The constructor doesn't set this and run reads it, so it is assigned before start().
     */
    String userCode;

    BalanceLoadThread(Activity_Commit_Member_Pay activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        List memberInfo = new ShopApiClient().getMemberInfo(this.userCode);
        // An empty list (no reply) posts message 1.
        if (memberInfo.size() > 0) {
            this.activity.handler.obtainMessage(2, memberInfo).sendToTarget();
        } else {
            this.activity.handler.sendEmptyMessage(1);
        }
    }
}
