/*
 * Builds the read-only cart rows. Rows with an empty "wseq" are goods lines whose title and cover
 * image come from the activity's items entry with a matching "bcode", and whose price and quantity
 * get a currency sign and a quantity label. Other rows use the promotion layout and push "yxcost"
 * into the total price text and the application's order total.
 */
package com.taldabex.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvaro.bookshop.utils.Data;
import com.pelvaro.bookshop.utils.ImageLoader;
import com.yuetaowang.R;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;

final class CartShowAdapter extends BaseAdapter
{
	private Activity_cartshow activity;
	/**
	 * Created once per adapter from the application context and shared by all rows.
	 */
	private ImageLoader imageLoader;
	private List items;

	public CartShowAdapter(Activity_cartshow context, List items)
	{
		this.activity=context;
		imageLoader = new ImageLoader(context.getApplicationContext());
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
		// Each call inflates a new view whatever convertView holds; the holder is only stored as
		// the view's tag.
		activity.inflater = LayoutInflater.from(activity);
		CartItemHolder holder1 = new CartItemHolder(this);
		PromoItemHolder holder2 = new PromoItemHolder(this);
		if(((String)((HashMap)items.get(position)).get("wseq")).length()==0){
		convertView = activity.inflater.inflate(R.layout.item_order_listview_data_nocheck, null);
			// 标题
		holder1.titleView = (TextView)convertView.findViewById(R.id.cartitem_title);
		// 价格
		holder1.priceView = ((TextView)convertView.findViewById(R.id.cartitem_price));
		// 数量
		holder1.qtyView = ((TextView)convertView.findViewById(R.id.cartitem_qty));
		// 书的图片
		holder1.imageView = ((ImageView)convertView.findViewById(R.id.cartitem_image_bookpic));
		convertView.setTag(holder1);

		for(int i=0;i<activity.items.size();i++){
			if(((String)((HashMap)items.get(position)).get("code")).equals(activity.items.get(i).get("bcode"))){
				holder1.titleView.setText(activity.items.get(i).get("title"));
				// The URL is built from the matched entry's "images1" and "bcode". Every match
				// loads into the same ImageView, so the last match is the one shown.
				String imgThumbnailUrl = Activity_Order_Commit.getProductImageUrl(activity.items.get(i).get("images1"),activity.items.get(i).get("bcode"));
			    // 获取书的缩略图
				imageLoader.displayImage(imgThumbnailUrl, holder1.imageView);
			}
		}
		// These are the raw strings from the row map, so price "12.5" shows as the currency sign
		// followed by "12.5", with no rounding.
		holder1.priceView.setText("￥"+((HashMap)items.get(position)).get("price"));
		holder1.qtyView.setText("数量："+((HashMap)items.get(position)).get("qty"));
		}else{
		convertView = activity.inflater.inflate(R.layout.activity_cartshow_item_yx, null);
		// 标题
			holder2.nameView = ((TextView)convertView.findViewById(R.id.cartitem_yxname));
			holder2.costView = ((TextView)convertView.findViewById(R.id.cartitem_yxcost));
			String promotion=(String)((HashMap)items.get(position)).get("promotion");
			if(promotion.equals("0")){// 普通卖品
				holder2.nameView.setText("");
				holder2.costView.setText("");
			}else{// 非普通卖品
				holder2.nameView.setText("");
				holder2.costView.setText("");
			}
			DecimalFormat df = new DecimalFormat("#0.00");
			// The text shows two decimals, but the raw "yxcost" is what gets stored: "8.5"
			// displays as 8.50 and is saved as "8.5".
			activity.priceText.setText("￥"+df.format(Double.parseDouble((String)((HashMap)items.get(position)).get("yxcost"))));
			// 存储底部条显示数据
			((Data)activity.getApplication()).setOrderTotal((String)((HashMap)items.get(position)).get("yxcost"));		
		}
		return convertView;
	}
}
