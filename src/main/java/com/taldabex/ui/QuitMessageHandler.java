package com.taldabex.ui;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import java.util.HashMap;
import java.util.List;

final class QuitMessageHandler extends Handler {

	private Activity_Good_Quit activity;

	QuitMessageHandler(Activity_Good_Quit quitActivity) {
		activity = quitActivity;
	}
	
	@Override
	public final void handleMessage(Message msg) {

		List<HashMap<String, Object>> bookMapList = null;
		switch (msg.what) {
		// 提交处理结果
		case 1:
			if (msg.obj.toString().equals("该单已提交")) {
				activity.showToast("该单有已提交，但还未处理的退货申请!");
			}else {
				activity.showToast("提交成功，退货单号:"+msg.obj.toString());
				activity.dataHolder.sendEmptyMessage(0);

				activity.finish();
			}
			activity.dismissLoading();
			break;
		case 2:
			activity.showToast("提交失败！");
		
			activity.finish();
			activity.dismissLoading();
			break;
		case 3:
			List<String> userMapList = (List<String>) msg.obj;
			
			if (userMapList.size() != 0) {
				activity.orderId = userMapList.get(3);
				activity.goodsId = userMapList.get(5);
				activity.price = userMapList.get(6);
				activity.userCode = userMapList.get(1);
				activity.quantity = userMapList.get(2);
				activity.status = userMapList.get(4);
				activity.remark = userMapList.get(7);
				activity.orderTime = userMapList.get(8);
				if (activity.quantity==null) {
					activity.quantity="未知";
				}
				Intent intent = new Intent();
				intent.putExtra("cstrISBN", activity.orderId);
				intent.putExtra("cstrTitle", activity.status);
				intent.putExtra("cstrBcode", (String) null);
				intent.putExtra("cstrPublisher", activity.goodsId);
				intent.putExtra("cstrPubdate", activity.price);
				intent.putExtra("cstrAuthor",activity.quantity);
				intent.putExtra("cstrPrice", activity.remark);
				intent.putExtra("cstrAddress", activity.userCode);
				intent.putExtra("cstrQty", activity.orderTime);
				activity.dismissLoading();
				intent.setClass(activity, GoodDetailActivity.class);
				activity.startActivity(intent);
			
			} else {
				BookDetailThread bookDetailThread = new BookDetailThread(activity);
				bookDetailThread.bookCode = null;
				bookDetailThread.start();

			}
			
			break;
		case 6:
			bookMapList = (List<HashMap<String, Object>>) msg.obj;
			if (((String) bookMapList.get(0).get("cost")).equals("0.0000"))
				;
			activity.dismissLoading();
		
			break;
		case 7:
			activity.cartListView.setAdapter(new QuitGoodsAdapter(activity));
			int count=0;
			activity.quitQtyView.setText(""+count);
			for(int i=0;i<activity.items.size();i++){
				
				if (activity.items.get(i).get("Status").equals("1")) {
					count=Integer.parseInt(activity.quitQtyView.getText().toString())+Integer.parseInt(activity.items.get(i).get("quitqty").toString());
					activity.quitQtyView.setText(count+"");
				}
			}
			break;
		case 5:
			List<String> userMapList2 = (List<String>) msg.obj;
			activity.orderId = userMapList2.get(2);
			activity.goodsId = userMapList2.get(4);
			activity.price = userMapList2.get(5);
			activity.quantity = userMapList2.get(1);
			activity.status = userMapList2.get(3);
			activity.remark = userMapList2.get(6);
			activity.userCode =" 暂无陈列";
			if (activity.quantity==null) {
				activity.quantity="未知";
			}
			activity.orderTime = " 暂无陈列";
		
			Intent intent = new Intent();
			intent.putExtra("cstrISBN", activity.orderId);
			intent.putExtra("cstrTitle", activity.status);
			intent.putExtra("cstrBcode", (String) null);
			intent.putExtra("cstrPublisher", activity.goodsId);
			intent.putExtra("cstrPubdate", activity.price);
			intent.putExtra("cstrAuthor",activity.quantity);
			intent.putExtra("cstrPrice", activity.remark);
			intent.putExtra("cstrQty", activity.orderTime);
			intent.putExtra("cstrAddress", activity.userCode);
			activity.dismissLoading();
			intent.setClass(activity, GoodDetailActivity.class);
			activity.startActivity(intent);
			break;
		// 当购物车没有商品时
		case 9:
			activity.emptyCartLayout.setVisibility(View.VISIBLE);
			activity.dismissLoading();
			break;
		case 8:
			activity.cartListView.setVisibility(View.GONE);
			activity.footerView.setVisibility(View.GONE);
			activity.emptyCartLayout.setVisibility(View.VISIBLE);
			activity.dismissLoading();
			
			break;
		}
	}
}
