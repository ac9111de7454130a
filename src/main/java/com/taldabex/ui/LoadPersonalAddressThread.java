package com.taldabex.ui;

import android.os.Message;

import com.pelvaro.bookshop.utils.ShopApiClient;

import java.util.List;

/**
 * 个人中心--个人地址列表数据加载
 */
final class LoadPersonalAddressThread extends Thread {
    private Activity_PersonalAddress activity;
    String userCode;

    LoadPersonalAddressThread(Activity_PersonalAddress parent) {
        this.activity = parent;
    }

    @Override
    public final void run() {
        ShopApiClient apiClient = new ShopApiClient();
        // The handler puts the new list in place on the UI thread, where the list view reads it.
        List addressList = apiClient.getPersonalAddresses(userCode);
        if (addressList.size() > 0) {
            Message msg = activity.handler.obtainMessage(2, addressList);
			msg.sendToTarget();
        }
    }
}
