/*
 * Looks up the rack name for a barcode off the UI thread. It posts message 1 to the call-manager
 * handler carrying either the rack name or, when the lookup returns null, a fixed not-found
 * notice.
 */
package com.taldabex.ui;

import com.pelvaro.bookshop.utils.ShopApiClient;

/**
 * 根据条码查询架位
 */
final class QueryShelfThread extends Thread {
    private Activity_CallManager activity;

    String barcode;

    QueryShelfThread(Activity_CallManager activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        ShopApiClient apiClient = new ShopApiClient();
        String value = apiClient.getRackName(barcode);
        String result = "未查询到该条码架号，请核对架位扫描是否正确！";
        if (value != null) result = value;
        activity.handler.obtainMessage(1, result).sendToTarget();
    }
}
