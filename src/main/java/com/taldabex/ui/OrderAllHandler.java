/*
 * Turns numbered messages from background threads into UI work on the all-orders screen. Message 0
 * starts loading the order list for the stored user, 2 shows the loaded list, 1 and 3 reload
 * details after a successful cancel or receipt, and 4 and 5 report failures.
 */
package com.taldabex.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.view.View;

final class OrderAllHandler extends Handler {
	private Activity_Order_All activity;
	OrderAllHandler(Activity_Order_All activity){
		this.activity=activity;
	}
	@Override
	public void handleMessage(Message msg){
		switch(msg.what){
		case 0:
			String UserCode = "";
			SharedPreferences userInfo=activity.getSharedPreferences("userinfo", Context.MODE_PRIVATE);
			//从SharedPreferences获取用户编号
			try {
				// The stored user code is kept encrypted. If reading or decrypting fails, the
				// trace is printed and the thread receives the initial value unchanged.
				UserCode=CryptoUtil.decrypt("supervisor", userInfo.getString("UserCode", ""));
			} catch (Exception e) {
				e.printStackTrace();
		}
			LoadOrderListThread thread=new LoadOrderListThread(activity);
			thread.userCode=UserCode;
			thread.start();
			break;
		case 1:
			//重加载一遍
			LoadOrderDetailsThread load=new LoadOrderDetailsThread(activity);
			load.start();
			activity.dismissLoading();
			activity.showToast("取消成功！");
			break;
		// Only the first entry of cartList is checked, so the list must hold at least one map
		// before message 2 arrives.
		case 2:
			//显示订单列表
			if(activity.cartList.get(0).size()>0)
			{
				activity.listView.setAdapter(new OrderListAdapter(activity));
			}
			else if(activity.cartList.get(0).size()==0)
			{
				activity.listView.setVisibility(View.GONE);
			}
			activity.dismissLoading();
			break;
		case 3:
			//重加载一遍
			LoadOrderDetailsThread load1=new LoadOrderDetailsThread(activity);
			load1.start();
			activity.dismissLoading();
			activity.showToast("确认收货成功！");
			break;
		case 4:
			activity.showToast("取消失败，请联系客服取消！");			
			break;
		case 5:
			activity.dismissLoading();
			activity.showToast("确认收货失败！");
			break;
		default:
			break;
		}
	}
}
