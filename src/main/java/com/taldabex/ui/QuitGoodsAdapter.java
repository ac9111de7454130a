/*
 * List adapter for the goods return screen. Each row shows one map from the activity's items list:
 * title, bought qty, return qty, cover and a checkbox. It wires per-row listeners that change the
 * map and rebuild this adapter.
 */
package com.taldabex.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvaro.bookshop.utils.ImageLoader;
import com.yuetaowang.R;

final class QuitGoodsAdapter extends BaseAdapter {
	private ImageLoader imageLoader;
	Activity_Good_Quit activity;

	QuitGoodsAdapter(Activity_Good_Quit activity) {
		this.activity = activity;
		imageLoader = new ImageLoader(activity.getApplicationContext());
	}

	@Override
	public final int getCount() {
		// The row count follows the activity's items list, so a rebuilt adapter shows its current
		// contents.
		return activity.items.size();
	}

	@Override
	public final Object getItem(int position) {

		// The position itself is returned; callers get no item map from this.
		return position;
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(final int position, View convertView, ViewGroup parent) {
		// A new row view is inflated on every call, and the recycled convertView is not reused.
		activity.inflater = LayoutInflater.from(activity);
		QuitItemHolder holder = new QuitItemHolder(this);
		convertView = activity.inflater.inflate(R.layout.item_goods_quit_listview_data,null);
		holder.titleView = (TextView) convertView.findViewById(R.id.cartitem_title);
		holder.quitQtyView = (TextView) convertView.findViewById(R.id.quit_item_qty);
		holder.qtyView = (TextView) convertView.findViewById(R.id.cartitem_qty);
		holder.coverView = (ImageView) convertView.findViewById(R.id.cartitem_image_bookpic);
		holder.checkBox = (CheckBox) convertView.findViewById(R.id.check_isincar);
		// 购物车列表中的加减操作
		holder.addButton = (Button) convertView.findViewById(R.id.btn_qtyadd);
		holder.removeButton = (Button) convertView.findViewById(R.id.btn_qtyremove);
	    // Rows with Status "0" get the checking listener. Any other value gets the unchecking one,
	    // so one click flips the state.
	    if ((activity.items.get(position).get("Status")).equals("0")) {		
			holder.checkBox.setOnClickListener(new CheckItemListener(this,position));
	    }else {
	    	holder.checkBox.setOnClickListener(new UncheckItemListener(this,position));
		}
	    
		holder.addButton.setOnClickListener(new IncreaseQtyListener(this,position));
		holder.removeButton.setOnClickListener(new DecreaseQtyListener(this,position));
		
	    convertView.setTag(holder);
		// The small cover image is named after the item's bcode with a "_100.jpg" suffix.
		String imageurl = "http://www.shop.example/upload/productimg/"
				+ activity.items.get(position).get("bcode")
				+ "_100.jpg";
		imageLoader.displayImage(imageurl, holder.coverView);
		holder.titleView.setText(activity.items.get(position).get("title"));
		if ((activity.items.get(position).get("Status")).equals("0")) {		
			holder.checkBox.setChecked(false);
		}else {
			
			holder.checkBox.setChecked(true);
		}

		holder.qtyView.setText("数量："+activity.items.get(position).get("qty"));
		holder.quitQtyView.setText(activity.items.get(position).get("quitqty"));
		return convertView;
	}
}
