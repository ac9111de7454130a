/*
 * Applies background results to the address screen, keyed by msg.what: 0 reports an update result,
 * 1 reports a deletion and starts a reload, 2 and 3 replace the address list and then rebind or
 * clear the list view, and 10 reports a network failure. Cases 0, 2 and 3 dismiss the loading
 * indicator; cases 1 and 10 leave it as it is.
 */
package com.taldabex.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;

import java.util.HashMap;
import java.util.List;

final class AddressHandler extends Handler
{
	Activity_Commit_Address_Show activity;

	AddressHandler(Activity_Commit_Address_Show activity)
	{
		this.activity = activity;
	}

	public final void handleMessage(Message msg)
	{
		switch (msg.what)
		{
		case 0:
			// Any reply other than "true" shows no alert, but the loading indicator is still
			// dismissed.
			if (msg.obj.toString().equals("true"))
			{
				this.activity.showAlert("提示", "更新成功！");
			}
			this.activity.dismissLoading();
			break;
		case 1:
			this.activity.showAlert("提示", "删除成功！");
			SharedPreferences sp = this.activity.getSharedPreferences("userinfo", Context.MODE_PRIVATE);
			String userName = "";
			try
			{
				// If decryption throws, userName stays empty and the reload still starts with an
				// empty user code.
				userName = CryptoUtil.decrypt("supervisor", sp.getString("UserCode", ""));
			} catch (Exception e)
			{
				e.printStackTrace();
			}
			CommitAddressLoadThread loadThread = new CommitAddressLoadThread(this.activity);
			loadThread.userCode = userName;
			loadThread.start();
			break;
		case 2:
			this.activity.addresses = (List<HashMap<String, String>>) msg.obj;
			this.activity.addressListView.setAdapter(new AddressListAdapter(this.activity));
			this.activity.addressListView.setOnItemClickListener(new AddressItemClickListener(this));
			this.activity.dismissLoading();
			break;
		case 3:
			this.activity.addresses = (List<HashMap<String, String>>) msg.obj;
			this.activity.addressListView.setAdapter(null);
			this.activity.dismissLoading();
			break;
		case 10:
			this.activity.showToast("网络故障，操作失败！");
			break;
		}
	}
}
