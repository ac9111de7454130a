/*
 * Holds one order row's four views so a recycled row skips findViewById lookups.
 */
package com.taldabex.ui;

import android.widget.ImageView;
import android.widget.TextView;

public final class ItemViewHolder {
    ImageView image;

    TextView price;

    TextView qty;

    TextView title;

    protected ItemViewHolder(OrderDetailAdapter adapter) {}
}
