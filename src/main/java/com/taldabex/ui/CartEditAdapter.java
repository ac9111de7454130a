/*
 * Builds the cart rows for edit mode from a list of HashMaps. A row with an empty "wseq" is a
 * goods line. It gets add, remove and delete buttons whose listeners carry this adapter and the
 * row position, and its title is found by matching "code" against the activity's "bcode" entries.
 * Any other row uses the promotion layout, and its "yxcost" sets the activity's total price text
 * and the application's order total.
 */
package com.taldabex.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.pelvaro.bookshop.utils.Data;
import com.yuetaowang.R;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;

final class CartEditAdapter extends BaseAdapter
{
	/**
	 * Package-visible so the click listeners can reach its dialog, busyFlag and preferences.
	 */
	Activity_cartshow activity;
	/**
	 * Rows as maps; every row needs a "wseq" string, and each listener indexes this list by the
	 * position it was built for.
	 */
	List items;

	public CartEditAdapter(Activity_cartshow context, List items)
	{
		this.activity=context;
		this.items = items;
	}

	public final int getCount()
	{
		return this.items.size();
	}

	public final Object getItem(int position)
	{
		return Integer.valueOf(position);
	}

	public final long getItemId(int position)
	{
		return position;
	}

	public final View getView(int position, View convertView, ViewGroup parent)
	{
		// Every call inflates a new view instead of reusing convertView, so each row gets fresh
		// listeners bound to its current position.
		activity.inflater = LayoutInflater.from(activity);
		CartEditHolder holder = new CartEditHolder(this);
		PromoHolder holder2 = new PromoHolder(this);
		if(((String)((HashMap)items.get(position)).get("wseq")).length()==0){
			convertView = activity.inflater.inflate(R.layout.activity_cartedit_item, null);
			// 标题
			holder.titleView = ((TextView)convertView.findViewById(R.id.cartedititem_title));
			holder.priceView = ((TextView)convertView.findViewById(R.id.cartedititem_price));
			// 数量
			holder.qtyView = ((TextView)convertView.findViewById(R.id.cartedititem_qty));
			holder.addButton = ((Button)convertView.findViewById(R.id.btn_cartadd));
			holder.removeButton = ((Button)convertView.findViewById(R.id.btn_cartremove));
			holder.deleteButton = ((Button)convertView.findViewById(R.id.btn_cartdel));
			holder.addButton.setOnClickListener(new AddClickListener(this, position));
			holder.removeButton.setOnClickListener(new RemoveClickListener(this, position));
			holder.deleteButton.setOnClickListener(new CartDeleteClickListener(this, position));
			convertView.setTag(holder);		
			// A linear scan of the activity's items. If several match, the last title wins; with
			// no match, the title keeps its inflated text.
			for(int i=0;i<activity.items.size();i++){
				if(((String)((HashMap)items.get(position)).get("code")).equals(activity.items.get(i).get("bcode"))){
					holder.titleView.setText(activity.items.get(i).get("title"));
				}
			}		
			holder.priceView.setText((CharSequence)(((HashMap)items.get(position)).get("price")));
			holder.qtyView.setText((CharSequence)(((HashMap)items.get(position)).get("qty")));			
		}else{
			String promotion=((String)((HashMap)items.get(position)).get("promotion")).toString();
			String yxcost=((String)((HashMap)items.get(position)).get("yxcost")).toString();
			convertView = activity.inflater.inflate(R.layout.activity_cartshow_item_yx, null);
			// 标题
			holder2.nameView = ((TextView)convertView.findViewById(R.id.cartitem_yxname));
			holder2.costView = ((TextView)convertView.findViewById(R.id.cartitem_yxcost));
			if(promotion.equals("0")){// 普通卖品
				holder2.nameView.setText("");
				holder2.costView.setText("");
			}else{// 非普通卖品
				holder2.nameView.setText("");
				holder2.costView.setText("");			
			}
			// The format keeps two decimals and at least one integer digit: "12.5" becomes "12.50"
			// and "0.456" becomes "0.46". This formatted value is what gets stored as the order
			// total.
			DecimalFormat df = new DecimalFormat("#0.00");
			activity.priceText.setText("￥"+df.format(Double.parseDouble(yxcost)));
			// 存储底部条显示数据
			((Data)activity.getApplication()).setOrderTotal(df.format(Double.parseDouble(yxcost)));			
		}
		return convertView;
	}
}
