/*
 * Binds a list of order row maps to a list view. setItems stores a copy of the maps, and getView
 * renders each map's title, quantity, price and image into a recycled row layout through
 * NopayProductHolder. Image URLs come from Activity_Order_Nopay.getProductImageUrl, using each
 * row's images1 and ProductID values.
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

public final class NopayAdapter extends BaseAdapter {
    private Activity_Order_Nopay activity;
    private LayoutInflater inflater;
    /**
     * Row maps keyed by images1, ProductID, Title, Qty and Price; null until setItems receives a
     * non-null list.
     */
    private ArrayList items;

    public NopayAdapter(Activity_Order_Nopay orderNopay, Context context) {
        this.activity = orderNopay;
        ImageLoader imageLoader = new ImageLoader(orderNopay.getApplicationContext());
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Empties the held list in place and refreshes the view; if there is no list yet, only the
     * refresh happens.
     */
    public final void clearItems() {
        if (this.items != null) {
            this.items.clear();
        }
        notifyDataSetChanged();
    }

    /**
     * A null argument is ignored, which keeps the current rows and skips the refresh. Otherwise
     * the list is shallow-copied: later changes to the caller's list don't show, but the maps
     * themselves are shared.
     */
    public final void setItems(ArrayList items) {
        if (items != null) {
            this.items = ((ArrayList) items.clone());
            notifyDataSetChanged();
        }
    }

    @Override
    public final int getCount() {
        // setItems must have run with a non-null list before the view asks for rows.
        return this.items.size();
    }

    @Override
    public final Object getItem(int position) {
        // Returns the boxed position, not the row map.
        return position;
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        NopayProductHolder cartProductHolder = new NopayProductHolder(this);
        // A new view is inflated and tagged with its holder; a recycled one brings its holder. Either
        // way the row is bound to this position's item.
        if (convertView == null) {
            convertView = this.inflater.inflate(R.layout.item_order_listview_data_nocheck, null);
            cartProductHolder.title = ((TextView) convertView.findViewById(R.id.cartitem_title));
            cartProductHolder.price = ((TextView) convertView.findViewById(R.id.cartitem_price));
            cartProductHolder.qty = ((TextView) convertView.findViewById(R.id.cartitem_qty));
            cartProductHolder.image = ((ImageView) convertView.findViewById(R.id.cartitem_image_bookpic));
            convertView.setTag(cartProductHolder);
        } else {
            cartProductHolder = (NopayProductHolder) convertView.getTag();
        }

        ImageLoader imageLoader = new ImageLoader(this.activity.getApplicationContext());
        String path = Activity_Order_Nopay.getProductImageUrl(
                (String) ((HashMap) this.items.get(position)).get("images1"),
                (String) ((HashMap) this.items.get(position)).get("ProductID"));
        imageLoader.displayImage(path, cartProductHolder.image);

        cartProductHolder.title.setText((String) ((HashMap) this.items.get(position)).get("Title"));
        cartProductHolder.qty.setText("数量：" + ((HashMap) this.items.get(position)).get("Qty"));
        DecimalFormat df = new DecimalFormat("#0.00");
        // Price must be a numeric string; "25" formats to "￥25.00" and "9.5" to "￥9.50".
        String s = df.format(Double.parseDouble(((String) ((HashMap) this.items.get(position)).get("Price"))));
        cartProductHolder.price.setText("￥" + s);
        return convertView;
    }
}
