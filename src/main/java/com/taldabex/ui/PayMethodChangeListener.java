/*
 * Choosing a payment option sends the checked radio button's label to the activity's dataHolder as
 * message 2 and finishes the activity at once, so checking acts as confirming.
 */
package com.taldabex.ui;

import android.widget.RadioGroup;

final class PayMethodChangeListener implements RadioGroup.OnCheckedChangeListener {
    private Activity_Commit_Pay_Show activity;

    PayMethodChangeListener(Activity_Commit_Pay_Show activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        if (checkedId == this.activity.radio0Button.getId()) {
            this.activity.dataHolder.obtainMessage(2, this.activity.radio0Button.getText().toString()).sendToTarget();
            this.activity.finish();
        } else if (checkedId == this.activity.radio1Button.getId()) {
            this.activity.dataHolder.obtainMessage(2, this.activity.radio1Button.getText().toString()).sendToTarget();
            this.activity.finish();
        }
    }
}
