/*
 * Caches the four views of one favorites row; FavoriteAdapter stores it as the row view's tag.
 */
package com.taldabex.ui;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

public final class FavoriteViewHolder{
	TextView title;
	TextView price;
	Button removeButton;
	ImageView image;

	protected FavoriteViewHolder(FavoriteAdapter adapter) {
	}
}
