package com.taldabex.ui;

import com.pelvaro.bookshop.utils.ShopApiClient;

/**
 * Loads the user's addresses off the UI thread. Set userCode before start().
 */
final class AddressLoadThread2 extends Thread {
    private Activity_Commit_Address_Show activity;
    String userCode;

    AddressLoadThread2(Activity_Commit_Address_Show activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        ShopApiClient shopApiClient = new ShopApiClient();

        this.activity.addresses = shopApiClient.getPersonalAddresses(this.userCode);
        // Message 2 is posted only for a non-empty list; an empty reply is one empty row and posts
        // nothing.
        if (this.activity.addresses.size() > 0 && this.activity.addresses.get(0).size() > 0) {
            this.activity.handler.sendEmptyMessage(2);
        }
    }
}
