/*
 * Binds each map in the activity's orderList to one order card with its number, date, total and
 * status, and wires pay, detail and cancel listeners that carry the row position. For each card it
 * collects that order's line items from itemList by matching ONumber and shows them through a
 * nested NopayAdapter. Both lists belong to the activity. Each getView call also overwrites the
 * activity's shared inflater and goodsList fields.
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

final class NopayOrderAdapter extends BaseAdapter{
	Activity_Order_Nopay activity;
	
	NopayOrderAdapter(Activity_Order_Nopay activity){
		this.activity=activity;
	}

	@Override
	public int getCount() {
		return activity.orderList.size();
	}


	@Override
	public Object getItem(int index) {
		// getItem returns the position itself, not the order map, so callers read orderList
		// directly.
		return index;
	}

	@Override
	public long getItemId(int id) {
		return id;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		activity.inflater= LayoutInflater.from(activity);
		OrderNopayViewHolder holder=new OrderNopayViewHolder(this);
		// A recycled view already holds its holder in its tag. View lookups therefore happen only
		// when a new card is inflated, and the holder created above is replaced in the other
		// branch.
		if(convertView==null)
		{
			convertView=activity.inflater.inflate(R.layout.activity_order_showitem,null);
			holder.orderNumberText=(TextView)convertView.findViewById(R.id.tv_order_number);
			holder.costText=(TextView)convertView.findViewById(R.id.tv_order_cost);
			holder.createDateText=(TextView)convertView.findViewById(R.id.tv_order_credate);
			holder.statusText=(TextView)convertView.findViewById(R.id.tv_order_status);
			holder.payButton=(Button)convertView.findViewById(R.id.btn_order_topay);
			holder.itemListView=(ListViewForScrollView)convertView.findViewById(R.id.order_commit_listview);
			holder.detailButton=(Button)convertView.findViewById(R.id.btn_order_detail_info);
			holder.payLayout=(LinearLayout)convertView.findViewById(R.id.layout_detail_pay);
			holder.infoLayout=(LinearLayout)convertView.findViewById(R.id.layout_detail_info);
			holder.finishLayout=(LinearLayout)convertView.findViewById(R.id.layout_order_finish);
			holder.cancelImage=(ImageView)convertView.findViewById(R.id.imageView_cancel);
			convertView.setTag(holder);
		}
		else
		{
			holder=(OrderNopayViewHolder)convertView.getTag();
		}
		holder.orderNumberText.setText("订单号:"+activity.orderList.get(position).get("ONumber"));
		holder.createDateText.setText(activity.orderList.get(position).get("Credate"));
		DecimalFormat df=new DecimalFormat("#0.00");
		// total must parse as a double: a null value throws NullPointerException and a non-number
		// throws NumberFormatException. The #0.00 pattern keeps at least one integer digit and two
		// decimals, so 7.5 shows as 7.50.
		String dfTotal=df.format(Double.parseDouble(activity.orderList.get(position).get("total")));
		holder.costText.setText("总额：￥"+dfTotal);
		holder.statusText.setText(activity.orderList.get(position).get("cname"));
		holder.payButton.setOnClickListener(new NopayOrderPayClickListener(this,position));
		holder.detailButton.setOnClickListener(new NopayOrderDetailClickListener(this,position));
		holder.payLayout.setOnClickListener(new NopayOrderPayClickListener(this,position));
		holder.infoLayout.setOnClickListener(new NopayOrderDetailClickListener(this,position));
		holder.cancelImage.setOnClickListener(new NopayCancelClickListener(this,position));
		// Every card this adapter binds hides the finish area, and the area gets no listener.
		holder.finishLayout.setVisibility(View.GONE);
		
		//商品列表
		activity.goodsList = new ArrayList<HashMap<String, String>>();
		// Each bind scans the whole item list. With 3 orders of 2 items each, a card copies the 2
		// of 6 maps whose ONumber matches its order.
		int count = activity.itemList.size();
		for (int i = 0; i < count; i++) {
			// equals is called on the item's ONumber, so an item map without that key throws here.
			if (activity.itemList.get(i).get("ONumber").equals(activity.orderList.get(position).get("ONumber"))) {
				HashMap<String, String> map = new HashMap<String, String>();
				map.put("ProductID", activity.itemList.get(i).get("ProductID"));
				map.put("Qty", activity.itemList.get(i).get("Qty"));
				map.put("Title", activity.itemList.get(i).get("Title"));
				map.put("images1", activity.itemList.get(i).get("images1"));
				map.put("Price", activity.itemList.get(i).get("Price"));
				activity.goodsList.add(map);
			}
		}
		// Each bind builds a new nested adapter from the goodsList just filled, so the nested list
		// gets only this card's items.
		NopayAdapter adapter = new NopayAdapter(activity, activity);
		adapter.clearItems();
		adapter.setItems((ArrayList) activity.goodsList);
		holder.itemListView.setAdapter(adapter);
		
		return convertView;
	}
	

}
