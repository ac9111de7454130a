package com.taldabex.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;

import java.util.List;

final class PersonalAddressHandler extends Handler {
	private Activity_PersonalAddress activity;

	PersonalAddressHandler(Activity_PersonalAddress activity) {
		super();
		this.activity = activity;
	}

	public void handleMessage(Message msg) {
		switch (msg.what) {
		// After a delete the address list is reloaded for the decrypted user code.
		case 1:// 删除地址刷新页面
			this.activity.showAlert("提示", "删除成功！");
			SharedPreferences sharedPreferences = this.activity
					.getSharedPreferences("userinfo", Context.MODE_PRIVATE);
			String userCode = "";
			try {
				// If decryption throws, the reload still runs with an empty user code.
				userCode = CryptoUtil.decrypt("supervisor",
						sharedPreferences.getString("UserCode", ""));
			} catch (Exception e) {
				e.printStackTrace();
			}
			LoadPersonalAddressThread loadAddressThread2 = new LoadPersonalAddressThread(
					this.activity);
			loadAddressThread2.userCode = userCode;
			loadAddressThread2.start();
			break;
		case 10:
			this.activity.showToast("网络故障，操作失败！");
			break;
		case 0:
			// Only the reply "true" shows an alert; loading is dismissed either way.
			if (msg.obj.toString().equals("true")) {
				this.activity.showAlert("提示", "更新成功！");
			}
			this.activity.dismissLoading();
			break;
		case 2:
			// Puts the loaded addresses in place and rebinds the list to them.
			this.activity.addressList = (List) msg.obj;
			this.activity.addressListView.setAdapter(new AddressAdapter(this.activity));
			this.activity.dismissLoading();
			break;
		}
	}
}
