/*
 * Runs login results on the UI thread and turns each message code into feedback or navigation.
 * Code 2 means success: it starts NotificationService, then either opens the personal page or,
 * when Data holds a book saved before login, reopens that book's detail screen and clears the
 * saved book. Codes 1 and 5 report a wrong password or a network failure, and code 4 refreshes the
 * cart count.
 */
package com.taldabex.ui;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.pelvaro.bookshop.utils.Data;

/**
 * 处理登录结果
 */
final class LoginHandler extends Handler {
	private LoginActivity activity;

	LoginHandler(LoginActivity activityParam) {
		activity = activityParam;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			activity.showToast("该用户名已被注册！");
			break;
		case 1:
			activity.dismissLoading();
			activity.showToast("密码输入错误，请核对！");
			break;
		case 2:
			// 登录后启动订单通知服务，其通知打开订单中心
			activity.startService(new Intent(activity, com.pelvaro.bookshop.utils.NotificationService.class));
			Data md = (Data) activity.getApplication();
			String loginBookCode = md.getBookCode();
			// "0" is the value setBookInfo writes below, so it means no book is waiting; any other
			// code was saved by a purchase attempt that needed a login.
			if (loginBookCode.equals("0")) {
				activity.dismissLoading();
				activity.showToast("登陆成功！");
				Intent intent = new Intent();
				intent.setClass(activity, Activity_Personal.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				activity.startActivity(intent);
			} else {
				activity.dismissLoading();
				activity.showToast("登陆成功！");
				Intent intent = new Intent();
				intent.putExtra("cstrISBN", md.getBookTitle());
				intent.putExtra("cstrTitle", md.getBookPrice());
				intent.putExtra("cstrBcode", loginBookCode);
				intent.putExtra("cstrPublisher", md.getBookPublisher());
				intent.putExtra("cstrPubdate", md.getBookPubDate());
				intent.putExtra("cstrAuthor", md.getBookImage());
				intent.putExtra("cstrPrice", md.getBookDescription().replace("￥", ""));
				intent.putExtra("cstrQty", md.getBookDiscount());
				intent.putExtra("cstrAddress", md.getBookStock());
				intent.setClass(activity, GoodDetailActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				// Resetting to "0" after the extras are copied sends the next login to the
				// personal page.
				md.setBookInfo("0", "0", "0", "0", "0", "0", "0", "0", "0");
				activity.startActivity(intent);
			}
			break;
		case 4:
			activity.updateCartCount();
			break;
		case 5:
			activity.dismissLoading();
			activity.showToast("网络故障，登陆失败！");
			break;
		case 10:
			activity.showToast("网络故障，操作失败！");
			break;
		default:
		}
	}
}
