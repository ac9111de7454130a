/*
 * Main-thread dispatcher for Activity_Order_Nopay messages. what 0 decrypts the stored UserCode
 * and starts OrderNopayLoadThread; 1 starts NopayOrderDetailsThread and reports a successful
 * cancellation; 4 reports a failed cancellation. 2 shows or hides the order list depending on
 * whether the first map in orderList has entries, and 3 hides the list. Other codes are ignored.
 */
package com.taldabex.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import java.util.HashMap;

final class NopayHandler extends Handler {
    private Activity_Order_Nopay activity;

    NopayHandler(Activity_Order_Nopay orderNopay) {
        this.activity = orderNopay;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                SharedPreferences sp = this.activity.getSharedPreferences("userinfo", Context.MODE_PRIVATE);
                String userCode = "";
                try {
                    // If decryption throws, the thread still starts, with an empty user code.
                    userCode = CryptoUtil.decrypt("supervisor", sp.getString("UserCode", ""));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                OrderNopayLoadThread nopayLoadThread = new OrderNopayLoadThread(this.activity);
                nopayLoadThread.userCode = userCode;
                nopayLoadThread.start();
                break;
            case 1:
                NopayOrderDetailsThread nopayCountThread = new NopayOrderDetailsThread(this.activity);
                nopayCountThread.start();

                this.activity.dismissLoading();
                this.activity.showToast("取消成功！");
                break;
            case 4:
                this.activity.showToast("取消失败，请联系客服取消！");
                break;

            case 2:
                // orderList must hold at least one map; an empty first map means no orders, so the
                // list is hidden rather than bound.
                if (((HashMap) this.activity.orderList.get(0)).size() > 0) {
                    this.activity.orderListView.setAdapter(new NopayOrderAdapter(this.activity));
                } else if (((HashMap) this.activity.orderList.get(0)).size() == 0) {
                    this.activity.orderListView.setVisibility(View.GONE);
                }

                this.activity.dismissLoading();
                break;

            case 3:
                // Hides the list without reading orderList.
                this.activity.orderListView.setVisibility(View.GONE);
                this.activity.dismissLoading();
                break;
        }
    }
}
