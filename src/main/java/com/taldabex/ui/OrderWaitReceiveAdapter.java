/*
 * Binds the ordered items of the awaiting-receipt screen to list rows, each showing a product
 * image, title, quantity and price. The adapter keeps its own shallow copy of the list passed to
 * setItems, and clear empties only that copy. Both methods tell the list to redraw. getView reuses
 * recycled rows through the OrderItemViewHolder stored in each view's tag.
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

public final class OrderWaitReceiveAdapter extends BaseAdapter {
	private Activity_Order_Wait_Receive receiveActivity;
	private LayoutInflater inflater;
	/**
	 * This is null until setItems receives a non-null list. getCount reads it directly, so
	 * setItems must run before the adapter is attached.
	 */
	private ArrayList<HashMap<String, String>> items;
    
	public OrderWaitReceiveAdapter(Activity_Order_Wait_Receive receiveActivity, Context context){
        this.receiveActivity = receiveActivity;
    	new ImageLoader(receiveActivity.getApplicationContext());
		inflater = LayoutInflater.from(context);
	}


	 public void clear(){
	      if(items!=null)items.clear();
	      this.notifyDataSetChanged();
	   }
	   @SuppressWarnings("unchecked")
	   public void setItems(ArrayList<HashMap<String, String>> appendList) {
	      if(appendList!=null){
	    	// ArrayList.clone copies the list but shares the row maps, so later adds or removes on
	    	// the caller's list don't reach the adapter. A null list keeps the current items and
	    	// skips the redraw.
	    	items = (ArrayList<HashMap<String, String>>) appendList.clone();
	        this.notifyDataSetChanged();
	      }
	   }
	 
	public final int getCount() {
		return items.size();
	}

	public final Object getItem(int position) {
		// This returns the position itself, not the row map.
		return position;
	}

	public final long getItemId(int position) {
		return position;
	}

	public final View getView(final int position, View convertView, ViewGroup parent) {

		// For a recycled view, this fresh holder is replaced by the one already in the tag.
		OrderItemViewHolder holder = new OrderItemViewHolder(this);
		// A view is inflated only when none is recycled; every row is then filled for its position.
		if (convertView == null) {
			
			convertView = inflater.inflate(R.layout.item_order_listview_data_nocheck, null);

			holder.titleText = ((TextView) convertView
					.findViewById(R.id.cartitem_title));
			holder.priceText = ((TextView) convertView
					.findViewById(R.id.cartitem_price));
			holder.quantityText = ((TextView) convertView
					.findViewById(R.id.cartitem_qty));

			holder.itemImage = ((ImageView) convertView
					.findViewById(R.id.cartitem_image_bookpic));

			convertView.setTag(holder);
		} else {
			holder = (OrderItemViewHolder) convertView.getTag();
		}

		ImageLoader imageLoader = new ImageLoader(
				receiveActivity.getApplicationContext());
		imageLoader.displayImage(Activity_Order_Wait_Receive
				.getProductImageUrl(items.get(
						position).get("images1"), items.get(
								position).get("ProductID")),
									holder.itemImage);
		holder.titleText.setText(items.get(position).get("Title"));	
		holder.quantityText.setText("数量：" + items.get(position).get("Qty"));
		DecimalFormat df=new DecimalFormat("#0.00");
		// The price must parse as a double, or this throws. "#0.00" keeps two decimals and at
		// least one integer digit, so "12.5" shows as 12.50 and ".5" as 0.50.
		String temp = df.format(Double.parseDouble(items.get(position).get("Price")));
		holder.priceText.setText("￥"+temp);
		
		return convertView;
	}
}
