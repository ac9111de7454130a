package com.taldabex.ui;

import android.widget.RadioGroup;

final class InvoiceTypeChangeListener implements RadioGroup.OnCheckedChangeListener {
    private Activity_Commit_Bill_Show activity;

    InvoiceTypeChangeListener(Activity_Commit_Bill_Show activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        // Keeps noInvoiceText equal to the checked label. Option 0 hides c2cLayout (GONE) and
        // option 1 shows it (VISIBLE).
        if (i == this.activity.radio0Button.getId()) {
            this.activity.noInvoiceText = this.activity.radio0Button.getText().toString();
            this.activity.c2cLayout.setVisibility(8);
        } else if (i == this.activity.radio1Button.getId()) {
            this.activity.noInvoiceText = this.activity.radio1Button.getText().toString();
            this.activity.c2cLayout.setVisibility(0);
        }
    }
}
