/*
 * Binds each order awaiting receipt to an activity_order_showitem row from
 * Activity_Order_Wait_Receive's orderList and itemList. A row shows the order number, date,
 * two-decimal total and the server's cname status. The pay button and the finish area both open
 * the receive confirmation, detail and info open the order detail, and the order's line items go
 * to a nested OrderWaitReceiveAdapter. Every listener keeps the row position and reads orderList
 * again when tapped.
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

final class WaitReceiveOrderListAdapter extends BaseAdapter {
	Activity_Order_Wait_Receive orderActivity;
	WaitReceiveOrderListAdapter(Activity_Order_Wait_Receive orderActivity){
        this.orderActivity = orderActivity;
	}
	@Override
	public final int getCount() {
		return orderActivity.orderList.size();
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
		View view = null;
		orderActivity.inflater = LayoutInflater.from(orderActivity);
		OrderListViewHolder holder = new OrderListViewHolder(this);
		// An inflated row stores its holder in its tag; a recycled convertView reuses that holder,
		// and the holder made above is discarded.
		if (convertView == null) {
			view = orderActivity.inflater.inflate(R.layout.activity_order_showitem, null);
			holder.orderNumberText = (TextView) view.findViewById(R.id.tv_order_number);
			holder.costText = (TextView) view.findViewById(R.id.tv_order_cost);
			holder.createDateText = (TextView) view.findViewById(R.id.tv_order_credate);
			holder.statusText = (TextView) view.findViewById(R.id.tv_order_status);
			holder.payButton = (Button) view.findViewById(R.id.btn_order_topay);
			holder.itemListView = (ListViewForScrollView) view.findViewById(R.id.order_commit_listview);
			holder.detailButton = (Button) view.findViewById(R.id.btn_order_detail_info);
			holder.payLayout = (LinearLayout) view.findViewById(R.id.layout_detail_pay);
			holder.infoLayout = (LinearLayout) view.findViewById(R.id.layout_detail_info);
			holder.finishLayout = (LinearLayout) view.findViewById(R.id.layout_order_finish);
			holder.cancelImage = (ImageView) view.findViewById(R.id.imageView_cancel);
			// The cancel icon is hidden when a row is inflated, and this method never makes it
			// visible.
			holder.cancelImage.setVisibility(View.GONE);
			view.setTag(holder); 
		} else {
			view = convertView;
			holder = (OrderListViewHolder) view.getTag();
		}

		holder.orderNumberText.setText("订单号:" + orderActivity.orderList.get(position).get("ONumber"));

		holder.createDateText.setText(orderActivity.orderList.get(position).get("Credate"));

		DecimalFormat df=new DecimalFormat("#0.00");
		// total is parsed as a double and shown with two decimals, so "45" shows as "45.00"; a
		// missing or non-numeric total throws.
		String temp = df.format(Double.parseDouble(orderActivity.orderList.get(position).get("total")));
		holder.costText.setText("总额：￥" + temp);

		holder.statusText.setText(orderActivity.orderList.get(position).get("cname"));
		// The pay button and the finish area both get a ReceiveClickListener for this position, so
		// either one starts the same receive confirmation.
		holder.payButton.setOnClickListener(new ReceiveClickListener(this, position));
		
		holder.detailButton.setOnClickListener(new OrderAdapterDetailClickListener(this, position));
		holder.infoLayout.setOnClickListener(new OrderAdapterDetailClickListener(this, position));
		
		holder.cancelImage.setOnClickListener(new WaitReceiveCancelClickListener(this, position));
		// This screen shows the finish area and hides the pay area on every bind.
		holder.finishLayout.setVisibility(View.VISIBLE);
		holder.finishLayout.setOnClickListener(new ReceiveClickListener(this, position));
		holder.payLayout.setVisibility(View.GONE);

		// goodsList is replaced for each row and filled with copies of five fields of every item
		// whose ONumber matches this order's, scanning all of itemList each time.
		orderActivity.goodsList = new ArrayList<HashMap<String, String>>();
		for (int i=0; i<orderActivity.itemList.size(); i++) {
			if (orderActivity.itemList.get(i).get("ONumber").equals(
					orderActivity.orderList.get(position).get("ONumber"))) {
				HashMap<String, String> item = new HashMap<String, String>(); 
				item.put("ProductID", orderActivity.itemList.get(i).get("ProductID"));
				item.put("Qty", orderActivity.itemList.get(i).get("Qty"));
				item.put("Title", orderActivity.itemList.get(i).get("Title"));
				item.put("images1", orderActivity.itemList.get(i).get("images1"));
				item.put("Price", orderActivity.itemList.get(i).get("Price"));
				orderActivity.goodsList.add(item);
			}
		}

		// A new nested adapter is made on each bind, cleared and filled with this row's goods, so
		// a recycled row never keeps an earlier order's lines.
		OrderWaitReceiveAdapter itemAdapter = new OrderWaitReceiveAdapter(orderActivity, orderActivity);
		itemAdapter.clear();
		itemAdapter.setItems((ArrayList<HashMap<String, String>>) orderActivity.goodsList);
		holder.itemListView.setAdapter(itemAdapter);
		return view;
	}
}
