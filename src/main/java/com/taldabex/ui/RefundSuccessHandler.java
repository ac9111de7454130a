/*
 * Switches the detail screen to its refund status view on what 0: the refund button hides, the
 * status button and a refund note appear, and the page scrolls to the top. Other codes are
 * ignored.
 */
package com.taldabex.ui;

import android.os.Handler;
import android.os.Message;
import android.view.View;

public final class RefundSuccessHandler extends Handler {
    private Activity_Order_DetailInfo activity;

    public RefundSuccessHandler(Activity_Order_DetailInfo activity) {
        this.activity = activity;
    }


    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                activity.quitButton.setVisibility(View.GONE);
                activity.quitStatusButton.setVisibility(View.VISIBLE);
                activity.thCodeView.setText("具体退款金额以后台审核为准（客服中心：000-00000000）");
                activity.thCodeLayout.setVisibility(View.VISIBLE);
                activity.scrollView.smoothScrollTo(0, 0);
                break;
        }
    }
}
