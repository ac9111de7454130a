package com.taldabex.ui;

import com.pelvaro.bookshop.utils.ShopApiClient;

import java.util.HashMap;
import java.util.List;

/**
 * Loads the user's addresses off the UI thread. Set userCode before start().
 */
final class CommitAddressLoadThread extends Thread {
    private Activity_Commit_Address_Show activity;
    String userCode;

    CommitAddressLoadThread(Activity_Commit_Address_Show activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        ShopApiClient shopApiClient = new ShopApiClient();

        List<HashMap<String, String>> addresses = shopApiClient.getPersonalAddresses(this.userCode);
        // The list goes to the handler, which puts it in place on the UI thread: message 2 for a
        // non-empty list, 3 for an empty reply (one empty row), so no address rows stay shown.
        if (addresses.size() > 0 && addresses.get(0).size() > 0) {
            this.activity.handler.obtainMessage(2, addresses).sendToTarget();
        } else if (addresses.size() > 0) {
            this.activity.handler.obtainMessage(3, addresses).sendToTarget();
        }
    }
}
