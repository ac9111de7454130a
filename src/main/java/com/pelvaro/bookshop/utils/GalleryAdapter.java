/*
 * Feeds an endless gallery of cover images, titles and prices: keys and items are parallel lists,
 * keys look up bitmaps in the map, and items are maps holding "Title" and "Price".
 */
package com.pelvaro.bookshop.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.yuetaowang.R;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;

/**
 *
 * @about : 静态Gallery的Adapter
 */
public final class GalleryAdapter extends BaseAdapter {

	private Context context;
	private List keys;
	private List items;
	private HashMap bitmaps = new HashMap();

	public GalleryAdapter(List keys, Context context, HashMap bitmaps,
			List items) {

		this.keys = keys;
		this.context = context;
		this.bitmaps = bitmaps;
		this.items = items;
	}

	@Override
	public int getCount() {
		// The huge count lets the gallery scroll without end; getView wraps each position back
		// into the lists.
		return Integer.MAX_VALUE;
	}

	@Override
	public Object getItem(int position) {
		return keys.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Wraps the position, for example with 3 items position 7 reads index 1; items must be
		// non-empty or the modulo throws.
		Bitmap bitmap = (Bitmap) bitmaps.get(keys.get(position%items.size()));

		if (null == bitmap) {
			// Falls back to the shared image stored under "background_non_load" when a key has no
			// bitmap yet.
			bitmap = (Bitmap) bitmaps.get("background_non_load");
		}
		ViewHolder viewholder;
		if (convertView == null) {
			viewholder = new ViewHolder();
			convertView = View.inflate(context, R.layout.gallery_bcode_item,
					null);
			viewholder.cover = (ImageView) convertView.findViewById(R.id.image);
			viewholder.title = (TextView) convertView.findViewById(R.id.text);
			viewholder.price = (TextView) convertView
					.findViewById(R.id.gallery_price);
			convertView.setTag(viewholder);
		} else
			viewholder = (ViewHolder) convertView.getTag();
		viewholder.cover.setImageBitmap(bitmap);
		viewholder.title.setText((CharSequence) ((HashMap) items.get(position%items.size()))
				.get("Title"));
		// Price text is parsed, then printed with two decimals, so "12.5" becomes "12.50" and ".5"
		// becomes "0.50"; non-numeric text throws.
		DecimalFormat df = new DecimalFormat("#0.00");
		String price = df.format(Double.parseDouble((String) ((HashMap) items
				.get(position%items.size())).get("Price")));
		viewholder.price.setText("￥" + price);
		return convertView;
	}
}
