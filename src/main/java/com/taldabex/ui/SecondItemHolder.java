/*
 * View holder for second- and third-level category rows. DepartmentAdapter and ClassNameAdapter
 * keep it in the row tag.
 */
package com.taldabex.ui;

import android.widget.TextView;

public final class SecondItemHolder {
	TextView text;

	protected SecondItemHolder() {
	}
}
