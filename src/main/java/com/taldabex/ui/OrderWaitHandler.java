/*
 * Drives the awaiting-pickup screen. Message 0 decrypts the stored user code and starts
 * LoadWaitListThread, 2 attaches WaitPickupOrderListAdapter or hides the list, 3 hides the list,
 * and 1 and 4 follow a receipt or a cancellation. Every case except 0 hides the loading indicator.
 */
package com.taldabex.ui;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import java.util.HashMap;

/**
 * Cases 1 and 4 differ only in their toast text. Both start a LoadPickupOrderDetailsThread and hide the
 * loading indicator.
 */
final class OrderWaitHandler extends Handler {
    private Activity_Order_Wait_ZhiTi activity;

    OrderWaitHandler(Activity_Order_Wait_ZhiTi activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 0: // 用解密后的用户编码加载订单列表
            	// The user code is stored encrypted under "UserCode" in the private "userinfo"
            	// preferences and is decrypted with CryptoUtil and a fixed key.
            	final SharedPreferences currentUserPref = activity.getSharedPreferences("userinfo", Activity_Order_Wait_ZhiTi.MODE_PRIVATE);
        		String userCode = "";
        		try {
        			userCode = CryptoUtil.decrypt("supervisor", currentUserPref.getString("UserCode", ""));
        		} catch (Exception e) {
        			e.printStackTrace();
        		}
            	LoadWaitListThread listThread = new LoadWaitListThread(activity);
            	// Receives the decrypted user code, or an empty string if decryption threw.
            	listThread.userCode = userCode;
            	listThread.start();
            	break;
            case 1:
            	new LoadPickupOrderDetailsThread(activity).start();
                activity.dismissLoading();
                activity.showToast("收货成功！");
                break;
            case 2: // 显示订单列表
                // Only the first map decides: [{}] hides the list, while a first map with any
                // entries attaches a new adapter; orderList must hold at least one element here.
                if (((HashMap)(activity.orderList.get(0))).size() > 0)
                    activity.orderListView.setAdapter(new WaitPickupOrderListAdapter(activity));
                else if (((HashMap)(activity.orderList.get(0))).size() == 0)
                    activity.orderListView.setVisibility(View.GONE);
                activity.dismissLoading();
                break;
            case 3:
                // Hides the list without reading orderList.
                activity.orderListView.setVisibility(View.GONE);
                activity.dismissLoading();
                break;
            case 4:
            	new LoadPickupOrderDetailsThread(activity).start();
                activity.dismissLoading();
                activity.showToast("取消成功！");
                break;
        }
    }
}
