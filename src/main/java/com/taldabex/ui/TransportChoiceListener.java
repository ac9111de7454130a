/*
 * Reacts to a choice in the transport radio group. The label of whichever of the two buttons was
 * checked is sent to dataHolder as message 1, and then the activity finishes. Any other checked
 * id, such as -1 when the group is cleared, does nothing.
 */
package com.taldabex.ui;

import android.widget.RadioGroup;

final class TransportChoiceListener implements RadioGroup.OnCheckedChangeListener {
	private Activity_Commit_Transport_Show activity;

	TransportChoiceListener(Activity_Commit_Transport_Show activity) {
			this.activity=activity;
	}

	@Override
	public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {

		int id0 = this.activity.radio0Button.getId();
		int id1 = this.activity.radio1Button.getId();

		if (checkedId == id0) {
			String transport = this.activity.radio0Button.getText().toString();
			// The message is queued before finish(), so the chosen label is delivered to
			// dataHolder even though this screen closes right after.
			this.activity.dataHolder.obtainMessage(1, transport).sendToTarget();
			this.activity.finish();
		} else if (checkedId == id1) {
			String transport = this.activity.radio1Button.getText().toString();
			this.activity.dataHolder.obtainMessage(1, transport).sendToTarget();
			this.activity.finish();
		}
	}
}
