/*
 * Runs when the new-address form's submit button is tapped. It checks the form and, if the contact
 * name, contact details and detailed address are all non-empty, copies the form values into an
 * AddressSubmitThread so the request is sent off the UI thread.
 */
package com.taldabex.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

public final class AddressSubmitClickListener implements
		View.OnClickListener {
	private Activity_InsertPersonalAddress activity;

	public AddressSubmitClickListener(Activity_InsertPersonalAddress activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		// Stays empty if decryption throws, and the request is still sent with an empty user code.
		String userCode = "";
		SharedPreferences sharedPreferences = activity.getSharedPreferences("userinfo", Context.MODE_PRIVATE);

		try {
			userCode = CryptoUtil.decrypt("supervisor", sharedPreferences.getString("UserCode", ""));
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Fields are checked in the order name, contact, detailed address. The first empty one
		// gets a toast and focus, so only one prompt appears per tap.
		if (this.activity.nameEdit.getText().toString().length() > 0) {
			if (this.activity.contactEdit.getText().toString().length() > 0) {
				if (this.activity.detailAddressEdit.getText().toString()
						.length() > 0) {
					// Every field is set before start() so the thread sees them all. The spinners
					// give province, city and district as their displayed text.
					AddressSubmitThread submitThread = new AddressSubmitThread(
							this.activity);
					submitThread.userCode = userCode;
					submitThread.contactName = this.activity.nameEdit.getText()
							.toString();
					submitThread.detailAddress = this.activity.detailAddressEdit
							.getText().toString();
					submitThread.contactPhone = this.activity.contactEdit
							.getText().toString();
					submitThread.province = this.activity.provinceSpinner
							.getSelectedItem().toString();
					submitThread.city = this.activity.citySpinner
							.getSelectedItem().toString();
					submitThread.district = this.activity.countrySpinner
							.getSelectedItem().toString();
					submitThread.start();
				} else {
					this.activity.showToast("请输入详细地址！");
					this.activity.detailAddressEdit.requestFocus();
				}
			} else {
				this.activity.showToast("请输入联系方式！");
				this.activity.contactEdit.requestFocus();
			}
		} else {
			this.activity.showToast("请输入联系人！");
			this.activity.nameEdit.requestFocus();
		}
	}
}
