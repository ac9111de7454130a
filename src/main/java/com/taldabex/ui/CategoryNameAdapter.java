/*
 * Adapter for the first-level category list. It reads CategoryActivity.level1Items on every call,
 * so it shows whatever list that field points to when the view asks. Each row shows its ClassName
 * in an activity_category_item view.
 */
package com.taldabex.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.yuetaowang.R;

final class CategoryNameAdapter extends BaseAdapter {
	private CategoryActivity activity;

	CategoryNameAdapter(CategoryActivity activity) {
		this.activity = activity;
	}

	@Override
	public final int getCount() {
		return activity.level1Items.size();
	}

	@Override
	public final Object getItem(int position) {
		// getItem and getItemId both return the position itself, so listeners can use the id as an
		// index into the activity's list.
		return position;
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@SuppressWarnings("unchecked")
	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		ItemHolder itemHolder = new ItemHolder();
		activity.inflater = LayoutInflater.from(activity);
		// Only a newly inflated row looks up its TextView. A recycled row brings its holder back
		// through the tag, and the ItemHolder made above is then dropped.
		if (convertView == null) {
			convertView = activity.inflater.inflate(
					R.layout.activity_category_item, null);
			itemHolder.text = (TextView) convertView
					.findViewById(R.id.catergoryitem_title);
			convertView.setTag(itemHolder);
		} else {
			itemHolder = (ItemHolder) convertView.getTag();
		}

		itemHolder.text.setText(activity.level1Items
				.get(position).get("ClassName"));
		return convertView;
	}
}
