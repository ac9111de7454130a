/*
 * Feeds the rows of activity.resultList, filled by QueryDataThread, into the history list using
 * the favourite-item layout with its remove button hidden. Each row shows the Title, the Price
 * formatted to two decimals, and an image whose address getImageUrl builds from images1 and
 * ProductID.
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

final class QueryDataAdapter extends BaseAdapter {

	private Activity_QueryDataQuery activity;

	private ImageLoader imageLoader;
	QueryDataAdapter(Activity_QueryDataQuery activity) {
		this.activity = activity;
		this.imageLoader = new ImageLoader(activity.getApplicationContext());
	}

	public int getCount() {

		return this.activity.resultList.size();

	}

	public Object getItem(int position) {

		return position;

	}

	/**
	 * Ids equal positions, which QueryItemClickListener relies on when it indexes resultList by
	 * id.
	 */
	public long getItemId(int position) {

		return position;

	}

	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder holder = new ViewHolder();

		this.activity.inflater = LayoutInflater.from(this.activity);

		// A recycled row carries its ViewHolder in its tag, so views are looked up only when a row
		// is inflated; in that case the holder made above is discarded.
		if (convertView == null) {

			convertView = this.activity.inflater.inflate(
					R.layout.activity_favorite_item, null);

			holder.titleView = (TextView) convertView
					.findViewById(R.id.favoriteitem_title);

			holder.priceView = (TextView) convertView
					.findViewById(R.id.favoriteitem_price);

			holder.removeButton = (Button) convertView
					.findViewById(R.id.btn_removefavorite);

			holder.picView = (ImageView) convertView
					.findViewById(R.id.favoriteitem_image_bookpic);

			convertView.setTag(holder);

		} else {

			holder = (ViewHolder) convertView.getTag();

		}

		holder.titleView.setText(this.activity.resultList.get(position)
				.get("Title"));

		holder.removeButton.setVisibility(View.GONE);

		// Price must parse as a double; for example "12.5" shows as "12.50 元" and "8" as "8.00 元".
		DecimalFormat df = new DecimalFormat("#0.00");

		holder.priceView.setText((df.format(Double
				.parseDouble(this.activity.resultList.get(position).get("Price"))))
				+ " 元");

		String url = Activity_QueryDataQuery.getImageUrl(this.activity.resultList.get(
				position).get("images1"),this.activity.resultList.get(position).get("ProductID"));

		this.imageLoader.displayImage(url, holder.picView);

		return convertView;

	}

}
