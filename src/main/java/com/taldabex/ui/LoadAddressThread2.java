package com.taldabex.ui;

import android.os.Message;

import com.pelvaro.bookshop.utils.ShopApiClient;

/**
 * 个人中心--个人地址列表数据加载
 */
final class LoadAddressThread2 extends Thread {
    private Activity_PersonalAddress activity;
    String userCode;

    LoadAddressThread2(Activity_PersonalAddress parent) {
        this.activity = parent;
    }

    @Override
    public final void run() {
        ShopApiClient apiClient = new ShopApiClient();
        activity.addressList = apiClient.getPersonalAddresses(userCode);
        if (activity.addressList.size() > 0) {
            Message msg = activity.handler.obtainMessage(2, activity.addressList);
			msg.sendToTarget();
        }
    }
}
