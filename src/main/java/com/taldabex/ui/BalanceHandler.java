package com.taldabex.ui;

import android.os.Handler;
import android.os.Message;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;

final class BalanceHandler extends Handler {
    private Activity_Commit_Member_Pay activity;

    BalanceHandler(Activity_Commit_Member_Pay activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message message) {
        switch (message.what) {
            case 2:
                List list = (List) message.obj;
                // Only the first entry's balance is read. The value is divided by 100, e.g.
                // "12345" shows "￥123.45".
                if (((String) ((HashMap) list.get(0)).get("balance")).equals("0")) {
                    // Zero is shown as "0" without the ￥ sign. MemberPayConfirmClickListener strips "￥"
                    // before parsing, so both forms parse.
                    this.activity.memberEmoneyView.setText("0");
                } else {
                    this.activity.memberEmoneyView.setText("￥" + new DecimalFormat("#0.00").format(Double.parseDouble((String) ((HashMap) list.get(0)).get("balance")) / 100.0d));
                }
                this.activity.dismissLoading();
                return;
            case 1:
                this.activity.dismissLoading();
                this.activity.showToast("网络故障，操作失败！");
                return;
            default:
                return;
        }
    }
}
