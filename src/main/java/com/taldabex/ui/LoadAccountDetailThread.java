package com.taldabex.ui;

import com.pelvaro.bookshop.utils.ShopApiClient;

import java.util.List;

final class LoadAccountDetailThread extends Thread {
    String userCode;
    private Activity_Personal_Account activity;

    LoadAccountDetailThread(Activity_Personal_Account activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        List list = new ShopApiClient().getMemberInfo(userCode);
        // Message 0 always carries at least one map; an empty list (no reply) posts message 3.
        if (list.size() > 0)
            activity.handler.obtainMessage(0, list).sendToTarget();
        else
            activity.handler.sendEmptyMessage(3);
    }
}
