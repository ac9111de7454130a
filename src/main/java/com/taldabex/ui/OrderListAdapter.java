/*
 * Binds each order map in the activity's cartList to an order card. It uses the status text and
 * payment fields to choose which of the pay area, the receive-confirmation area and the cancel
 * icon appear. Each card also lists its products, collected from the activity's orderList by
 * matching ONumber and shown through a nested ProductListAdapter. Taps go to pay, detail, receive
 * and cancel listeners that hold only the row position, so a click acts on whatever map sits at
 * that position when it happens.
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

final class OrderListAdapter extends BaseAdapter{
	Activity_Order_All activity;
	
	OrderListAdapter(Activity_Order_All activity){
		this.activity=activity;
	}

	@Override
	public int getCount() {
		return activity.cartList.size();
	}


	@Override
	public Object getItem(int index) {
		// getItem returns the position itself, not the order map.
		return index;
	}

	@Override
	public long getItemId(int id) {
		return id;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		activity.inflater= LayoutInflater.from(activity);
		OrderItemHolder holder=new OrderItemHolder(this);
		// A new card is inflated and its views are looked up once. A recycled card brings its
		// holder in its tag, which replaces the holder created above.
		if(convertView==null)
		{
			convertView=activity.inflater.inflate(R.layout.activity_order_showitem,null);
			holder.number=(TextView)convertView.findViewById(R.id.tv_order_number);
			holder.cost=(TextView)convertView.findViewById(R.id.tv_order_cost);
			holder.credate=(TextView)convertView.findViewById(R.id.tv_order_credate);
			holder.status=(TextView)convertView.findViewById(R.id.tv_order_status);
			holder.payButton=(Button)convertView.findViewById(R.id.btn_order_topay);
			holder.productList=(ListViewForScrollView)convertView.findViewById(R.id.order_commit_listview);
			holder.detailButton=(Button)convertView.findViewById(R.id.btn_order_detail_info);
			holder.payLayout=(LinearLayout)convertView.findViewById(R.id.layout_detail_pay);
			holder.detailLayout=(LinearLayout)convertView.findViewById(R.id.layout_detail_info);
			holder.finishLayout=(LinearLayout)convertView.findViewById(R.id.layout_order_finish);
			holder.cancelImage=(ImageView)convertView.findViewById(R.id.imageView_cancel);
			convertView.setTag(holder);
		}
		else
		{
			holder=(OrderItemHolder)convertView.getTag();
		}
		holder.number.setText("订单号:"+activity.cartList.get(position).get("ONumber"));
		holder.credate.setText(activity.cartList.get(position).get("Credate"));
		
		DecimalFormat df=new DecimalFormat("#0.00");
		// total must parse as a double: a null value throws NullPointerException and a non-number
		// throws NumberFormatException. #0.00 gives two decimals, so 12.5 shows as 12.50.
		String dfTotal=df.format(Double.parseDouble(activity.cartList.get(position).get("total")));
		holder.cost.setText("金额：￥"+dfTotal);
		holder.status.setText(activity.cartList.get(position).get("cname"));
		holder.payButton.setOnClickListener(new OrderPayClickListener(this,position));
		holder.detailButton.setOnClickListener(new OrderDetailClickListener(this,position));
		holder.payLayout.setOnClickListener(new OrderPayClickListener(this,position));
		holder.detailLayout.setOnClickListener(new OrderDetailClickListener(this,position));
		// The visibility chosen below decides whether this receive-confirmation area can be tapped
		// at all.
		holder.finishLayout.setOnClickListener(new ReceiveConfirmListener(this, position));
		holder.cancelImage.setOnClickListener(new OrderCancelClickListener(this,position));

		//商品列表
		activity.goodsList = new ArrayList<HashMap<String, String>>();
		
		// goodsList is an activity field that is replaced on every bind, so it holds only the
		// products of the card bound last. Each bind walks all of orderList. With two orders of
		// three products each, the first order's card copies the three maps whose ONumber matches.
		int count = activity.orderList.size();
		for (int i = 0; i < count; i++) {
			// equals is called on the product's ONumber, so a product map missing that key throws.
			if (activity.orderList.get(i).get("ONumber").equals(activity.cartList.get(position).get("ONumber"))) {
				HashMap<String, String> map = new HashMap<String, String>();
				map.put("ProductID", activity.orderList.get(i).get("ProductID"));
				map.put("Qty", activity.orderList.get(i).get("Qty"));
				map.put("Title", activity.orderList.get(i).get("Title"));
				map.put("images1", activity.orderList.get(i).get("images1"));
				map.put("Price", activity.orderList.get(i).get("Price"));
				activity.goodsList.add(map);
			}
		}
		// The activity is passed twice: once to build image URLs and get the application context,
		// once as the inflater's context.
		ProductListAdapter adapter = new ProductListAdapter(activity, activity);
		adapter.clear();
		// setData keeps its own copy of the list, so replacing goodsList on the next bind does not
		// change this card's products.
		adapter.setData((ArrayList) activity.goodsList);
		holder.productList.setAdapter(adapter);
		//修改按钮显示
		if(activity.cartList.get(position).get("cname").equals("订单提交"))
		{
			// cname must be non-null because equals is called on it. A submitted order (订单提交)
			// shows pay and cancel and hides receipt confirmation.
			holder.payLayout.setVisibility(View.VISIBLE);
			holder.finishLayout.setVisibility(View.GONE);
			holder.cancelImage.setVisibility(View.VISIBLE);
		}
		else if(activity.cartList.get(position).get("cname").equals("订单确认"))
		{
			// For a confirmed order (订单确认) with PayType 0, IsPay 0 keeps the pay area shown when
			// ISSELPAY is 0 or 1 and hides it when ISSELPAY is 2. IsPay 1 hides the pay area and
			// replaces the status text with 已付款 (paid). The cancel icon shows in all four cases.
			if(activity.cartList.get(position).get("PayType").equals("0"))
			{
				//0：待付款 1已付款
				if(activity.cartList.get(position).get("IsPay").equals("0")&&activity.cartList.get(position).get("ISSELPAY").equals("0"))
				{
					holder.payLayout.setVisibility(View.VISIBLE);
					holder.finishLayout.setVisibility(View.GONE);	
					holder.cancelImage.setVisibility(View.VISIBLE);
				}
				else if(activity.cartList.get(position).get("IsPay").equals("0")&&activity.cartList.get(position).get("ISSELPAY").equals("1"))
				{
					holder.payLayout.setVisibility(View.VISIBLE);
					holder.finishLayout.setVisibility(View.GONE);	
					holder.cancelImage.setVisibility(View.VISIBLE);
				}
				else if(activity.cartList.get(position).get("IsPay").equals("0")&&activity.cartList.get(position).get("ISSELPAY").equals("2"))
				{
					holder.payLayout.setVisibility(View.GONE);
					holder.finishLayout.setVisibility(View.GONE);	
					holder.cancelImage.setVisibility(View.VISIBLE);
				}
				else if(activity.cartList.get(position).get("IsPay").equals("1"))
				{
					holder.payLayout.setVisibility(View.GONE);
					holder.finishLayout.setVisibility(View.GONE);	
					holder.cancelImage.setVisibility(View.VISIBLE);
					holder.status.setText("已付款");
				}
			}
			else if (activity.cartList.get(position).get("PayType").equals("1")) {
				// With PayType 1 the pay area is hidden in every listed case, and the cancel icon
				// shows only when ISSELPAY is 0. Combinations not listed leave visibility
				// unchanged in this call.
				if(activity.cartList.get(position).get("IsPay").equals("0")&&activity.cartList.get(position).get("ISSELPAY").equals("0"))
				{
					holder.payLayout.setVisibility(View.GONE);
					holder.finishLayout.setVisibility(View.GONE);	
					holder.cancelImage.setVisibility(View.VISIBLE);
				}
				else if(activity.cartList.get(position).get("IsPay").equals("0")&&activity.cartList.get(position).get("ISSELPAY").equals("1"))
				{
					holder.payLayout.setVisibility(View.GONE);
					holder.finishLayout.setVisibility(View.GONE);	
					holder.cancelImage.setVisibility(View.GONE);
				}
				else if(activity.cartList.get(position).get("IsPay").equals("0")&&activity.cartList.get(position).get("ISSELPAY").equals("2"))
				{
					holder.payLayout.setVisibility(View.GONE);
					holder.finishLayout.setVisibility(View.GONE);	
					holder.cancelImage.setVisibility(View.GONE);
				}
			}
		}
		else if(activity.cartList.get(position).get("cname").equals("正在配货"))
		{
			// Picking in progress (正在配货), picking done, completed, user-received and cancelled
			// orders hide all three controls.
			holder.payLayout.setVisibility(View.GONE);
			holder.finishLayout.setVisibility(View.GONE);
			holder.cancelImage.setVisibility(View.GONE);
		}
		else if(activity.cartList.get(position).get("cname").equals("配货完成"))
		{
			holder.payLayout.setVisibility(View.GONE);
			holder.finishLayout.setVisibility(View.GONE);
			holder.cancelImage.setVisibility(View.GONE);
		}
		else if(activity.cartList.get(position).get("cname").equals("发货完成"))
		{
			holder.payLayout.setVisibility(View.GONE);
			// Only a shipped order (发货完成) shows the receive-confirmation area, which is bound to
			// ReceiveConfirmListener above.
			holder.finishLayout.setVisibility(View.VISIBLE);
			holder.cancelImage.setVisibility(View.GONE);
		}
		else if(activity.cartList.get(position).get("cname").equals("订单完结"))
		{
			holder.payLayout.setVisibility(View.GONE);
			holder.finishLayout.setVisibility(View.GONE);
			holder.cancelImage.setVisibility(View.GONE);
		}
		else if(activity.cartList.get(position).get("cname").equals("用户收货"))
		{
			holder.payLayout.setVisibility(View.GONE);
			holder.finishLayout.setVisibility(View.GONE);
			holder.cancelImage.setVisibility(View.GONE);
		}
		else if(activity.cartList.get(position).get("cname").equals("订单取消"))
		{
			holder.payLayout.setVisibility(View.GONE);
			holder.finishLayout.setVisibility(View.GONE);
			holder.cancelImage.setVisibility(View.GONE);
		}

		return convertView;
	}
	

}
