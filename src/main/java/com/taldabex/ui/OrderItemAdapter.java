/*
 * List adapter for the items of an awaiting-pickup order in Activity_Order_Wait_ZhiTi. setItems
 * stores a copy of a list of maps, and getView inflates or reuses a row, then fills its image,
 * title, quantity and two-decimal price from the map at that position.
 */
package com.taldabex.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvaro.bookshop.utils.ImageLoader;
import com.yuetaowang.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;

public final class OrderItemAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private Activity_Order_Wait_ZhiTi activity;
	/**
	 * A shallow clone of the list given to setItems, so clearing it leaves the caller's list
	 * intact; it stays null until setItems gets a non-null list, and getCount reads it directly,
	 * so set items before attaching.
	 */
	private ArrayList items;

	public OrderItemAdapter(Activity_Order_Wait_ZhiTi activity,
			Context context) {
		this.activity = activity;
		ImageLoader imgLoader = new ImageLoader(activity
				.getApplicationContext());
		this.inflater = LayoutInflater.from(context);
	}

	public final void clearItems() {
		if (this.items != null)
			this.items.clear();
		notifyDataSetChanged();
	}

	public final void setItems(ArrayList list) {
		if (list != null) {
			// A null argument is ignored, keeping the current items without a refresh.
			this.items = ((ArrayList) list.clone());
			notifyDataSetChanged();
		}
	}

	public final int getCount() {
		return this.items.size();
	}

	public final Object getItem(int position) {
		return position;
	}

	public final long getItemId(int position) {
		return position;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		// When convertView is reused, this fresh holder is replaced by the one stored in the
		// view's tag.
		PickupOrderItemViewHolder holder = new PickupOrderItemViewHolder(this);
		
		View view = convertView;
		// 新建视图时查找控件，复用视图时取回其控件；内容每次都按当前位置填充
		if (view == null) {
			view = this.inflater.inflate(
					R.layout.item_order_listview_data_nocheck, null);
			holder.titleView = ((TextView) view
					.findViewById(R.id.cartitem_title));
			holder.priceView = ((TextView) view
					.findViewById(R.id.cartitem_price));
			holder.quantityView = ((TextView) view
					.findViewById(R.id.cartitem_qty));
			holder.imageView = ((ImageView) view
					.findViewById(R.id.cartitem_image_bookpic));
			
			view.setTag(holder);
		} else
			holder = (PickupOrderItemViewHolder) view.getTag();

		// The image URL is built from the row's "images1" and "ProductID" entries.
		new ImageLoader(this.activity.getApplicationContext())
				.displayImage(
						Activity_Order_Wait_ZhiTi.getProductImageUrl((String) ((HashMap) this.items
								.get(position)).get("images1"),
								(String) ((HashMap) this.items.get(position)).get("ProductID")),
						holder.imageView);

		holder.titleView.setText((CharSequence) ((HashMap) items.get(position)).get("Title"));
    	holder.quantityView.setText("数量："+((HashMap<String, String>)items.get(position)).get("Qty"));
		// "Price" is parsed as a decimal string, so "12.5" shows as ￥12.50 and "8" as ￥8.00.
		final Double unitPrice = Double.parseDouble((String) ((HashMap) items.get(position)).get("Price"));
    	final String priceText = new DecimalFormat("#0.00").format(unitPrice);
    	holder.priceView.setText("￥"+priceText);
		
		return view;
	}
	
}
