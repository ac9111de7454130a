/*
 * View holder for a first-level category row. CategoryNameAdapter keeps it in the row tag so a
 * reused row skips findViewById.
 */
package com.taldabex.ui;

import android.widget.TextView;

public final class ItemHolder {
	TextView text;

	protected ItemHolder() {
	}
}
