/*
 * Feeds a Gallery with banner images that repeat without end. getCount reports Integer.MAX_VALUE,
 * so the strip appears endless. getView wraps each position by the number of banners, takes the
 * image url at the wrapped index, and shows the bitmap stored under that url in the map passed to
 * the constructor.
 */
package com.pelvaro.bookshop.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import java.util.HashMap;
import java.util.List;

public final class BannerGalleryAdapter extends BaseAdapter {
	private Context context;
	private List banners;
	private List imageUrls;

	private HashMap bitmaps = new HashMap();

	public BannerGalleryAdapter(List imageUrls, Context context, HashMap bitmaps,
			List banners) {
		this.imageUrls = imageUrls;
		this.context = context;
		this.bitmaps = bitmaps;
		this.banners = banners;
	}

	@Override
	public int getCount() {

		return Integer.MAX_VALUE;

	}

	@Override
	public Object getItem(int position) {
		return imageUrls.get(position);
	}

	@Override
	public long getItemId(int position) {

		return position;

	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		int len = this.banners.size();

		// For example, with 3 banners, position 7 gives 7 % 3 = 1, so the bitmap stored for
		// imageUrls.get(1) is shown.
		Bitmap b = (Bitmap) bitmaps.get(imageUrls.get(position % len));

		// Every call builds a new ImageView and does not reuse convertView.
		ImageView image = new ImageView(this.context);
		image.setImageBitmap(b);
		image.setScaleType(ImageView.ScaleType.FIT_XY);
		Gallery.LayoutParams param = new Gallery.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		image.setLayoutParams(param);

		return image;

	}
}
