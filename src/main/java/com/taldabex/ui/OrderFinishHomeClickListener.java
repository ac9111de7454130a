/*
 * Sends the user from the order-finished screen back to the main screen when its button is tapped.
 */
package com.taldabex.ui;

import android.content.Intent;
import android.view.View;

public final class OrderFinishHomeClickListener implements View.OnClickListener {
	private Activity_Order_finish orderFinishActivity;
	public OrderFinishHomeClickListener(Activity_Order_finish activity_Order_finish) {
		orderFinishActivity = activity_Order_finish;
        
	}

	public final void onClick(View v) {
        Intent itent = new Intent();
        itent.setClass(orderFinishActivity, MainActivity.class);
		// If a main screen is already in the task, CLEAR_TOP finishes every screen above it, which
		// drops the order flow from the back stack.
		itent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		orderFinishActivity.startActivity(itent);
	}

}
