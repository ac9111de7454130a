/*
 * Handles UI-thread messages for the call-manager screen: a rack lookup result, dismissing the
 * loading indicator, success or failure alerts for a call, and a network-failure toast.
 */
package com.taldabex.ui;

import android.os.Handler;
import android.os.Message;

final class CallManagerHandler extends Handler {
	private Activity_CallManager activity;

	CallManagerHandler(Activity_CallManager activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message message) {
		switch (message.what) {
		case 1:
			// The rack name is shown first. If it equals the not-found message the lookup stops
			// here; otherwise a RackManagerQueryThread starts for the activity's rackCode.
			activity.rackNameView.setText((String) message.obj);
			if (activity.rackNameView.getText().equals("未查询到该条码架号，请核对架位扫描是否正确！")) {
				activity.dismissLoading();
				return;
			}
			RackManagerQueryThread queryThread = new RackManagerQueryThread(activity);
			queryThread.code = activity.rackCode;
			queryThread.start(); 
			return;
		case 2:
			activity.dismissLoading();
			return;
		case 4:
			activity.showAlert("提示", "呼叫失败,请核对操作是否正确！");
			return;
		case 3:
			activity.showAlert("提示", "呼叫成功,请等待管理人员到来！");
			return;
		case 10:
			activity.showToast("网络故障，操作失败！");
			return;
		default:
			return;
		}
	}
}
