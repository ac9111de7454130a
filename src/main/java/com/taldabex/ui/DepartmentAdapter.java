/*
 * Adapter for the second-level list. It reads CategoryActivity.level2Items each time it is asked
 * and shows each row's DPTNAME in an activity_category_item_second view, reusing rows through
 * SecondItemHolder tags.
 */
package com.taldabex.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.yuetaowang.R;

final class DepartmentAdapter extends BaseAdapter {
	private CategoryActivity activity;

	DepartmentAdapter(CategoryActivity activity) {
		this.activity = activity;
	}

	@Override
	public final int getCount() {
		// SubCategoryLoadThread replaces level2Items, so the count follows the newest list that
		// the field points to.
		return activity.level2Items.size();
	}

	@Override
	public final Object getItem(int position) {
		return position;
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@SuppressWarnings("unchecked")
	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {

		SecondItemHolder itemHolder = new SecondItemHolder();
		activity.inflater = LayoutInflater.from(activity);
		// A recycled convertView carries its holder in the tag, so only new views pay for inflate
		// and findViewById.
		if (convertView == null) {
			convertView = activity.inflater.inflate(
					R.layout.activity_category_item_second, null);
			itemHolder.text = (TextView) convertView
					.findViewById(R.id.catergoryitem_title);
			convertView.setTag(itemHolder);
		} else {
			itemHolder = (SecondItemHolder) convertView.getTag();
		}

		itemHolder.text.setText(activity.level2Items
				.get(position).get("DPTNAME"));

		return convertView;
	}
}
