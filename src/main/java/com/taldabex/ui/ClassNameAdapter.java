/*
 * Adapter for the third-level category list. It reads CategoryActivity.level3Items on each call
 * and shows each row's CLSNAME in an activity_category_item_second view, with the TextView kept in
 * a SecondItemHolder.
 */
package com.taldabex.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.yuetaowang.R;

import java.util.HashMap;

final class ClassNameAdapter extends BaseAdapter {
	private CategoryActivity activity;

	ClassNameAdapter(CategoryActivity activity) {
		this.activity = activity;
	}

	@Override
	public final int getCount() {
		// The count comes from whatever list level3Items points to now, such as the one
		// ThirdCategoryLoadThread last assigned.
		return activity.level3Items.size();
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
		// Holder reuse works as in the other category adapters. Only a new view runs inflate and
		// findViewById, and a recycled one returns its holder from the tag.
		if (convertView == null) {
			convertView = activity.inflater.inflate(
					R.layout.activity_category_item_second, null);
			itemHolder.text = (TextView) convertView
					.findViewById(R.id.catergoryitem_title);
			convertView.setTag(itemHolder);
		} else {
			itemHolder = (SecondItemHolder) convertView.getTag();
		}

		itemHolder.text.setText((CharSequence) ((HashMap) activity.level3Items
				.get(position)).get("CLSNAME"));

		return convertView;
	}
}
