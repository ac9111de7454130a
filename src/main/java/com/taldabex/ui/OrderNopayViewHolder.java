/*
 * Holds the looked-up views of one unpaid-order row for NopayOrderAdapter: text fields, buttons,
 * layouts and a nested list of the order's items. The adapter sets these package-visible fields
 * directly.
 */
package com.taldabex.ui;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvaro.bookshop.utils.ListViewForScrollView;

public final class OrderNopayViewHolder {
	TextView orderNumberText;
	TextView costText;
	TextView createDateText;
	TextView statusText;
	ImageView cancelImage;
	Button detailButton;
	Button payButton;
	LinearLayout payLayout;
	LinearLayout infoLayout;
	LinearLayout finishLayout;
	ListViewForScrollView itemListView;

	protected OrderNopayViewHolder(NopayOrderAdapter adapter) {}
}
