/*
 * Binds the activity's favorites list to list rows. Each row shows the title, the price formatted
 * to two decimals with a yuan suffix, a remove button, and a product image that ImageLoader loads
 * from a URL built from images1 and bcode. The adapter reads activity.favorites directly, so the
 * row count follows that list. removeItem changes the list and then installs a fresh adapter so
 * the ListView redraws.
 */
package com.taldabex.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvaro.bookshop.utils.ImageLoader;
import com.yuetaowang.R;

import java.text.DecimalFormat;

final class FavoriteAdapter extends BaseAdapter {

	Activity_favorite activity;
	private ImageLoader imageLoader;
	/**
	 * Installing a new adapter also creates a new ImageLoader. A position outside favorites makes
	 * remove throw IndexOutOfBoundsException.
	 */
	public void removeItem(int position){
		this.activity.favorites.remove(position);
		this.activity.listView.setAdapter(new FavoriteAdapter(this.activity));
	}
	
	FavoriteAdapter(Activity_favorite activity){
    	this.activity = activity;
    	imageLoader=new ImageLoader(activity.getApplicationContext());
	}
	
	@Override
	public final int getCount() {
		return activity.favorites.size();
	}

	@Override
	public final Object getItem(int position) {
		// Returns the position itself, not the favorite map.
		return position;
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		// A new holder is made on every call. On reuse its fields are copied from the holder in
		// the recycled view's tag, so the tag keeps the holder created at inflate time.
		final FavoriteViewHolder viewHolder = new FavoriteViewHolder(this);
		DecimalFormat df;
		// 一般的列表视图
		activity.inflater = LayoutInflater.from(activity);

		if (convertView == null) {
			convertView = activity.inflater.inflate(R.layout.activity_favorite_item, null);
			viewHolder.title = (TextView) convertView.findViewById(R.id.favoriteitem_title);
			viewHolder.price = (TextView) convertView.findViewById(R.id.favoriteitem_price);
			viewHolder.removeButton = (Button) convertView.findViewById(R.id.btn_removefavorite);
			viewHolder.image = (ImageView) convertView.findViewById(R.id.favoriteitem_image_bookpic);
			convertView.setTag(viewHolder);
		} else {
			viewHolder.title = ((FavoriteViewHolder) convertView.getTag()).title;
			viewHolder.price = ((FavoriteViewHolder) convertView.getTag()).price;
			viewHolder.removeButton = ((FavoriteViewHolder) convertView.getTag()).removeButton;
			viewHolder.image = ((FavoriteViewHolder) convertView.getTag()).image;
		}
		viewHolder.title.setText(activity.favorites.get(position).get("title"));
		df = new DecimalFormat("#0.00");
		// Example: a price of "12.5" shows as "12.50 元"; a null or non-numeric price makes
		// parseDouble throw.
		viewHolder.price.setText(df.format(Double.parseDouble(activity.favorites.get(position).get("price"))) + " 元");
		// A fresh listener on each bind ties the button to this row's current position.
		viewHolder.removeButton.setOnClickListener(new RemoveFavoriteClickListener(this,position));
		
		String imageServerUrl=Activity_Order_Commit.getProductImageUrl(activity.favorites.get(position).get("images1"),activity.favorites.get(position).get("bcode"));
		
		imageLoader.displayImage(imageServerUrl, viewHolder.image);
		return convertView;
	}

}
