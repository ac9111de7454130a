/*
 * Keeps the activity's noInvoiceText equal to the checked invoice radio button's label, which
 * BillConfirmClickListener later reads. It also shows c2cLayout only while radio1 is checked and
 * hides it for radio0.
 */
package com.taldabex.ui;

import android.view.View;
import android.widget.RadioGroup;

final class InvoiceTypeChangeListener implements RadioGroup.OnCheckedChangeListener {
    private Activity_Commit_Bill_Show activity;

    InvoiceTypeChangeListener(Activity_Commit_Bill_Show activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        if (checkedId == this.activity.radio0Button.getId()) {
            this.activity.noInvoiceText = this.activity.radio0Button.getText().toString();
            this.activity.c2cLayout.setVisibility(View.GONE);
        } else if (checkedId == this.activity.radio1Button.getId()) {
            this.activity.noInvoiceText = this.activity.radio1Button.getText().toString();
            this.activity.c2cLayout.setVisibility(View.VISIBLE);
        }
    }
}
