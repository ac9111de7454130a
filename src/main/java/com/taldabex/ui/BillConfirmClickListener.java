/*
 * On confirm, sends the invoice choice text to the activity's dataHolder as message 3, then
 * finishes the activity.
 */
package com.taldabex.ui;

import android.view.View;

public final class BillConfirmClickListener implements View.OnClickListener {
    private Activity_Commit_Bill_Show activity;

    public BillConfirmClickListener(Activity_Commit_Bill_Show activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The no-invoice label is sent with all spaces removed. Any other choice is joined with
        // the billTopEdit text, e.g. "公司 (Acme)", and stored back into noInvoiceText before
        // sending.
        if (this.activity.noInvoiceText.equals("  不开发票")) {
            this.activity.dataHolder.obtainMessage(3, this.activity.noInvoiceText.replace(" ", "")).sendToTarget();
        } else {
            this.activity.noInvoiceText = this.activity.noInvoiceText.replace(" ", "") + " (" + this.activity.billTopEdit.getText().toString().replace(" ", "") + ")";
            this.activity.dataHolder.obtainMessage(3, this.activity.noInvoiceText).sendToTarget();
        }
        this.activity.finish();
    }
}
