/*
 * Holds one gallery item's cover, title and price views, stored as the row's tag for reuse.
 */
package com.pelvaro.bookshop.utils;

import android.widget.ImageView;
import android.widget.TextView;

final class ViewHolder {
	ImageView cover;
	TextView title;
	TextView price;
}
