/*
 * Runs the barcode stock lookup off the UI thread. It posts the rows as message 1, sends message 2
 * when the first row is empty, and posts nothing for an empty list.
 */
package com.taldabex.ui;

import java.util.HashMap;
import java.util.List;

final class BcodeQueryThread extends Thread {

	String barcode;
	
	private QueryActivityBcode activity;

	BcodeQueryThread(QueryActivityBcode bcode) {
		this.activity = bcode;
	}

	@Override
	public void run() {

		List rows = activity.helper.listCargoByIsbn(barcode);
		if (rows.size() > 0) {
			if (((HashMap) rows.get(0)).size() > 0) {
				activity.handler.obtainMessage(1, rows)
						.sendToTarget();
			} else
				activity.handler.sendEmptyMessage(2);
		}
	}
}
