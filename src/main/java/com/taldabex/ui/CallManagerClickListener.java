/*
 * Starts CallManagerThread when the activity's rack manager codes have any text. Otherwise it
 * sends message 4 to the activity's handler, and it does the same when reading the codes throws,
 * for example on a null rackManagerCodes.
 */
package com.taldabex.ui;

import android.view.View;

public final class CallManagerClickListener implements View.OnClickListener {
    private Activity_CallManager activity;

    public CallManagerClickListener(Activity_CallManager activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        try {
            if (this.activity.rackManagerCodes.toString().length() > 0) {
                new CallManagerThread(this.activity).start();
            } else {
                this.activity.handler.sendEmptyMessage(4);
            }
        } catch (Exception e) {
            this.activity.handler.sendEmptyMessage(4);
        }
    }
}
