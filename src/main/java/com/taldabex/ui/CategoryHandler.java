package com.taldabex.ui;

import android.os.Handler;
import android.os.Message;

/**
 * 处理显示结果
 */
final class CategoryHandler extends Handler {
	CategoryActivity activity;

	CategoryHandler(CategoryActivity activityParam) {
		activity = activityParam;
	}

	@Override
	public final void handleMessage(Message msg) {
		// 0 shows the top categories and dismisses loading, 1 and 2 show deeper lists, and 10
		// (a failed or empty load) says so and dismisses loading.
		switch (msg.what) {
		case 0:
			activity.categoryListView.setAdapter(new CategoryNameAdapter(activity));
			// Each level pairs an adapter with its own click listener, so the two must change
			// together.
			activity.categoryListView.setOnItemClickListener(new ClassItemClickListener(this));
			activity.dismissLoading();
			break;
		case 1:
			activity.categoryListView.setAdapter(new DepartmentAdapter(activity));
			activity.categoryListView.setOnItemClickListener(new DeptItemClickListener(this));
			break;
		case 2:
			activity.categoryListView.setAdapter(new ClassNameAdapter(activity));
			activity.categoryListView.setOnItemClickListener(new ClassCodeClickListener(this));
			break;
		case 10:
			activity.showToast("网络故障，操作失败！");
			activity.dismissLoading();
			break;
		default:
		}
	}
}
