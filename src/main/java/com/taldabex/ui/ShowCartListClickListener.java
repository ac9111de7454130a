/*
 * Every click sets editMode to "1", even for an empty cart. The buttons and list change only when
 * items has a non-empty first row.
 */
package com.taldabex.ui;

import android.view.View;
import android.widget.Button;

/**
 * Switches the cart to edit mode and marks it with editMode "1".
 */
public final class ShowCartListClickListener implements View.OnClickListener {
	private Activity_cartshow activity;

	public ShowCartListClickListener(Activity_cartshow activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		
		// 标记购物车状态
		activity.editMode = "1";

		// 购物车中有项目时，创建购物车项目显示视图
		if ((activity.items.size() > 0)&&(activity.items.get(0).size() > 0)) {

			// 隐藏编辑、提交按钮,显示完成按钮
			activity.editFinishButton.setVisibility(Button.VISIBLE);
			activity.editButton.setVisibility(Button.GONE);
			activity.commitButton.setVisibility(Button.GONE);

			// With no cartRows the buttons still switch, but the list keeps its current adapter
			// and listener.
			if (activity.cartRows.size() > 0) {
				activity.cartListView
						.setAdapter(new CartEditAdapter(activity, activity.cartRows));
				// 设置空的单击监听
				activity.cartListView
						.setOnItemClickListener(new NoopItemClickListener(this));
			}
		}
	}
}
