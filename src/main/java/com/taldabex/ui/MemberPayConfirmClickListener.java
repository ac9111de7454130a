package com.taldabex.ui;

import android.view.View;

import com.pelvaro.bookshop.utils.Data;

import java.text.DecimalFormat;

public final class MemberPayConfirmClickListener implements View.OnClickListener {
    private Activity_Commit_Member_Pay activity;

    public MemberPayConfirmClickListener(Activity_Commit_Member_Pay activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Empty input does nothing.
        if (this.activity.useEmoneyEdit.getText().toString().length() > 0) {
            // The amount is rounded to two decimals, e.g. "3.456" becomes "3.46"; every later
            // check uses this rounded string. Text that is no number (such as ".") stays empty and
            // fails the check.
            String format = "";
            try {
                format = new DecimalFormat("#0.00").format(Double.parseDouble(this.activity.useEmoneyEdit.getText().toString()));
            } catch (NumberFormatException e) {
            }
            if (Activity_Commit_Member_Pay.isValidAmount(format)) {
                // The displayed balance minus the amount must not be negative; otherwise the
                // insufficient-balance toast is shown.
                Double remaining = Double.valueOf(Double.parseDouble(this.activity.memberEmoneyView.getText().toString().replace("￥", "")) - Double.parseDouble(format));
                Data data;
                if (remaining.doubleValue() >= 0.0d) {
                    data = (Data) this.activity.getApplication();
                    // The amount also must not exceed getOrderTotal(). An amount equal to either
                    // limit is accepted.
                    if ((Double.parseDouble(data.getOrderTotal()) - Double.parseDouble(format)) >= 0.0d) {
                        data.setMemberPayAmount(format);
                        // Message 6 carries the rounded amount and is sent before the screen
                        // closes.
                        this.activity.dataHolder.obtainMessage(6, format).sendToTarget();
                        this.activity.finish();
                        return;
                    }
                    this.activity.showToast("使用金额大于商品总金额，请重新输入正确金额！");
                    return;
                }
                this.activity.showToast("余额不足");
            } else {
                this.activity.showToast("不是数字");
            }
        }
    }
}
