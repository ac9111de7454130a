package com.taldabex.ui;

import android.text.method.PasswordTransformationMethod;

/**
 * Shows the account typed in as dots; the field keeps the text as typed.
 */
final class PasswordTransformation extends PasswordTransformationMethod {
	PasswordTransformation(BaseActivity activity) {
		super();
	}
}
