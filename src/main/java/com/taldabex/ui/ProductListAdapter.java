/*
 * Shows the products of one order inside an order card. OrderListAdapter fills it through clear
 * and setData, and each row shows a product's image, title, quantity and price. Rows read from a
 * private copy of the given list, so later changes to the caller's list do not reach the rows.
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

public final class ProductListAdapter extends BaseAdapter {
	private Activity_Order_All activity;
	private LayoutInflater inflater;
	/**
	 * Stays null until setData receives a non-null list. getCount dereferences it, so setData must
	 * run before the list view asks for rows.
	 */
	private ArrayList<HashMap<String, String>> products;
	
	public ProductListAdapter(Activity_Order_All activity,Context context) {
		super();
		this.activity = activity;
		inflater = LayoutInflater.from(context);
	}
	
	public void clear(){
        // If no list has been set yet, clear only notifies observers.
        if(products!=null)products.clear();
        notifyDataSetChanged();
    }
    
    public void setData(ArrayList data){
    	if (data != null) {
        	// ArrayList.clone copies the list but not the maps, so edits to a shared map still
        	// show here. A null argument keeps the old data and sends no notification.
        	products = (ArrayList<HashMap<String, String>>) data.clone();
            notifyDataSetChanged();
        }
    }
	
	@Override
	public int getCount() {
		return products.size();
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ProductItemHolder holder=new ProductItemHolder(this);
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_order_listview_data_nocheck,null);
			holder.title=(TextView)convertView.findViewById(R.id.cartitem_title);
	    	holder.price=(TextView)convertView.findViewById(R.id.cartitem_price);
	    	holder.qty=(TextView)convertView.findViewById(R.id.cartitem_qty);
	    	holder.image=(ImageView)convertView.findViewById(R.id.cartitem_image_bookpic);
			
			convertView.setTag(holder);
		} else {
			holder = (ProductItemHolder) convertView.getTag(); 
		}
		
		//显示图片
		ImageLoader imageLoader=new ImageLoader(activity.getApplicationContext());
		// A new ImageLoader is created for each row bind. The activity builds the image URL from
		// images1 and ProductID.
		imageLoader.displayImage(Activity_Order_All.getProductImageUrl(products.get(position).get("images1"), products.get(position).get("ProductID")), holder.image);
		//显示书名
		holder.title.setText(products.get(position).get("Title"));
		//显示数量
		holder.qty.setText("数量："+products.get(position).get("Qty"));
		//显示价格
		DecimalFormat df=new DecimalFormat("#0.00");
		// Price must parse as a double. #0.00 shows 3 as 3.00.
		String dfPrice=df.format(Double.parseDouble(products.get(position).get("Price")));
		holder.price.setText("￥"+ dfPrice);
		
		return convertView;
	}

	

}
