/*
 * Caches the views of one order card in the card's tag, so OrderListAdapter can rebind a recycled
 * card without looking them up again.
 */
package com.taldabex.ui;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvaro.bookshop.utils.ListViewForScrollView;

public final class OrderItemHolder {
	//订单编号
	TextView number;
	//订单金额
	TextView cost;
	//订单日期
	TextView credate;
	//订单状态
	TextView status;
	//立即付款
	Button payButton;
	//布局
	LinearLayout payLayout;
	/**
	 * OrderListAdapter routes taps on this area to the order's detail screen.
	 */
	LinearLayout detailLayout;
	//列表
	ListViewForScrollView productList;
	//查看详情
	Button detailButton;
	//订单完结的布局
	LinearLayout finishLayout;
	//取消订单
	ImageView cancelImage;

	/**
	 * The adapter argument is not kept.
	 */
	protected OrderItemHolder(OrderListAdapter adapter) {}
}
