/*
 * Wraps TelephonyManager to read the line number and subscriber ID, and maps that ID's leading
 * digits to a carrier label.
 */
package com.pelvaro.bookshop.utils;

import android.content.Context;
import android.telephony.TelephonyManager;

public final class PhoneInfo {
	public PhoneInfo(Context context) {
		telephonyManager = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
	}

	private TelephonyManager telephonyManager;
	private String subscriberId;

	public final String getPhoneNumber() {
		return telephonyManager.getLine1Number();
	}

	public final String getSubscriberId() {
		// Also stores the ID in the field that getOperatorName overwrites.
		return subscriberId = telephonyManager.getSubscriberId();
	}

	public final String getOperatorName() {
		String operator = null;
		subscriberId = telephonyManager.getSubscriberId();
		if (subscriberId == null) {
			// 无SIM卡或无法读取
			return operator;
		}
		// A prefix other than the four listed also leaves operator null.
		if (subscriberId.startsWith("46000") || subscriberId.startsWith("46002")) {
			operator = "中国移动";
		} else if (subscriberId.startsWith("46001")) {
			operator = "中国联通";
		} else if (subscriberId.startsWith("46003")) {
			operator = "中国电信";
		}
		return operator;
	}
}
