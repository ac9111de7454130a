/*
 * Binds each order awaiting pickup to an activity_order_showitem row, reading orders and their
 * line items from Activity_Order_Wait_ZhiTi. getView fills in the order number, date, two-decimal
 * total and a paid or unpaid label. It wires the detail and cancel taps to listeners that keep the
 * row position, and gathers the order's lines into activity.goodsList for a nested
 * OrderItemAdapter. Item and id are both the position, so the listeners look rows up in orderList
 * themselves.
 */
package com.taldabex.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvaro.bookshop.utils.ListViewForScrollView;
import com.yuetaowang.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;

final class WaitPickupOrderListAdapter extends BaseAdapter {
    Activity_Order_Wait_ZhiTi activity;

    WaitPickupOrderListAdapter(Activity_Order_Wait_ZhiTi activity) {
		this.activity = activity;
	}

	@Override
	public final int getCount() {
        return this.activity.orderList.size();
    }

    @Override
	public final Object getItem(int position) {
        return position;
    }

    @Override
	public final long getItemId(int position) {
        return position;
    }

    @Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		this.activity.inflater = LayoutInflater.from(this.activity);
		// A new holder is made on every call but is kept only when a row is inflated; a recycled
		// view brings back the holder stored in its tag.
		OrderViewHolder holder = new OrderViewHolder(this);

		View view = convertView;
		if (view == null) {
			view = this.activity.inflater.inflate(
                        R.layout.activity_order_showitem, null);

            holder.orderNumberText = (TextView) view
                    .findViewById(R.id.tv_order_number);
            holder.costText = (TextView) view
                    .findViewById(R.id.tv_order_cost);

			holder.createDateText = ((TextView) view
                    .findViewById(R.id.tv_order_credate));

            holder.statusText = ((TextView) view
                    .findViewById(R.id.tv_order_status));

			holder.itemListView = ((ListViewForScrollView) view
					.findViewById(R.id.order_commit_listview));
			holder.detailButton = ((Button) view
					.findViewById(R.id.btn_order_detail_info));

			holder.payLayout = ((LinearLayout) view
					.findViewById(R.id.layout_detail_pay));
			holder.infoLayout = ((LinearLayout) view
					.findViewById(R.id.layout_detail_info));
			holder.finishLayout = ((LinearLayout) view
					.findViewById(R.id.layout_order_finish));
			holder.cancelImage =((ImageView) view.findViewById(R.id.imageView_cancel));
			// A new row starts with the cancel icon hidden; the IsPay check below sets its final
			// visibility on every bind.
			holder.cancelImage.setVisibility(View.GONE);
			view.setTag(holder);
		} else
			holder = (OrderViewHolder) view.getTag();

		final HashMap order = (HashMap) activity.orderList
				.get(position);
        holder.orderNumberText.setText("订单号:"
                + (String) order
                        .get("ONumber"));
        CharSequence text = (CharSequence) order.get("Credate");
		holder.createDateText.setText(text);

        // total must be a decimal string: "29.9" is shown as "29.90" and "1234.567" as "1234.57";
        // a non-numeric value throws NumberFormatException.
        Double unitPrice = Double.parseDouble((String) order.get("total"));
        final String totalText = new DecimalFormat("#0.00").format(unitPrice);
		holder.costText.setText("总额：￥"+ totalText);

		holder.statusText.setText(((CharSequence)order.get("cname")));

		// Only an IsPay of exactly "1" counts as paid and hides the cancel icon; any other value
		// shows 未付款 and lets the order be cancelled from the icon.
		if (((String) order.get("IsPay")).equals("1")) {
			holder.statusText.setText("已付款");
			holder.cancelImage.setVisibility(View.GONE);
		} else {
			holder.statusText.setText("未付款");
			holder.cancelImage.setVisibility(View.VISIBLE);
		}
		
		// Listeners are made on every bind with the current position, so a recycled view's buttons
		// act on the order it now shows.
		holder.detailButton.setOnClickListener(new PickupOrderDetailClickListener(this, position));
		holder.infoLayout.setOnClickListener(new PickupOrderDetailClickListener(this, position));
		holder.cancelImage.setOnClickListener(new CancelOrderClickListener(this, position));
		
		// Rows on this screen never show the finish or pay areas.
		holder.finishLayout.setVisibility(View.GONE);
		holder.payLayout.setVisibility(View.GONE);

		// A new goodsList is built for each row from the items whose ONumber equals this order's,
		// each copied with five fields; the last row bound leaves its lines in the activity field.
		activity.goodsList = new ArrayList<HashMap<String, Object>>();
		int count = activity.itemList.size();
		for (int i = 0; i < count; i++) {
			if (((String) ((HashMap) activity.itemList.get(i)).get("ONumber"))
					.equals((((HashMap) activity.orderList.get(position)).get("ONumber")))) {
	            final HashMap itemMap = new HashMap();
	            itemMap.put("ProductID",
	                        (String) ((HashMap) this.activity.itemList.get(i)).get("ProductID"));
	            itemMap.put("Qty",
	                        (String) ((HashMap) this.activity.itemList.get(i)).get("Qty"));
	            itemMap.put("Title",
	                        (String) ((HashMap) this.activity.itemList.get(i)).get("Title"));
	            itemMap.put("images1",
	                        (String) ((HashMap) this.activity.itemList.get(i)).get("images1"));
	            itemMap.put("Price",
	                        (String) ((HashMap) this.activity.itemList.get(i)).get("Price"));
	            this.activity.goodsList.add(itemMap);
			}
		}

		// Each bind gives the row a new OrderItemAdapter filled from that row's goods, so the
		// nested list shows only this order's lines.
		OrderItemAdapter itemAdapter = new OrderItemAdapter(
				this.activity, this.activity);
		itemAdapter.clearItems();
		itemAdapter
		.setItems((ArrayList) this.activity.goodsList);
		
		holder.itemListView.setAdapter(itemAdapter);
		return view;
	}
}
