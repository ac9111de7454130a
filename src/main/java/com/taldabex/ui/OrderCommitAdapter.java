/*
 * Feeds the order commit list view. Each row shows a product image, title and quantity from the
 * activity's goodsList, plus a price found in the activity's cartList by matching the row's
 * barcode to a cart entry's code. Row views are cached in an OrderCommitItemHolder stored as the
 * view tag. Both lists are read from the activity on every call, so they must be filled before the
 * list is shown.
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

import java.util.HashMap;

public final class OrderCommitAdapter extends BaseAdapter {
    private Activity_Order_Commit activity;
    private LayoutInflater inflater;

    public OrderCommitAdapter(Activity_Order_Commit activity, Context context) {
        super();
        this.activity = activity;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public final int getCount() {
        // The row count is one less than cartList's size; a cart of 4 entries gives 3 rows.
        return this.activity.cartList.size() - 1;
    }

    @Override
    public final Object getItem(int position) {
        // Rows are identified only by position, so getItem returns the boxed index rather than the
        // row data.
        return Integer.valueOf(position);
    }

    @Override
    public final long getItemId(int position) {
        return (long) position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        OrderCommitItemHolder holder = new OrderCommitItemHolder(this);
        // A view is inflated and its child views cached in the tag only when there is nothing to
        // recycle; a recycled view reuses the holder stored on it.
        if (convertView == null) {
            convertView = this.inflater.inflate(R.layout.item_order_listview_data_nocheck, null);
            holder.titleView = (TextView) convertView.findViewById(R.id.cartitem_title);
            holder.priceView = (TextView) convertView.findViewById(R.id.cartitem_price);
            holder.qtyView = (TextView) convertView.findViewById(R.id.cartitem_qty);
            holder.imageView = (ImageView) convertView.findViewById(R.id.cartitem_image_bookpic);
            convertView.setTag(holder);
        } else {
            holder = (OrderCommitItemHolder) convertView.getTag();
        }
        ImageLoader loader = new ImageLoader(this.activity.getApplicationContext());
        // The image URL is built from the item's "images1" and "bcode" values.
        loader.displayImage(Activity_Order_Commit.getProductImageUrl((String) ((HashMap) this.activity.goodsList.get(position)).get("images1"), (String) ((HashMap) this.activity.goodsList.get(position)).get("bcode")), holder.imageView);
        holder.titleView.setText((CharSequence) ((HashMap) this.activity.goodsList.get(position)).get("title"));
        holder.qtyView.setText("数量：" + ((String) ((HashMap) this.activity.goodsList.get(position)).get("qty")));
        int length = this.activity.cartList.size();
        // Take the price from the cart entry whose code matches this item's barcode
        for (int i = 0; i < length; i++) {
            // The loop checks every cart entry without stopping, so the last match sets the price;
            // with no match the price text is left as it was.
            if (((String) ((HashMap) this.activity.goodsList.get(position)).get("bcode")).equals(((HashMap) this.activity.cartList.get(i)).get("code"))) {
                holder.priceView.setText("￥" + ((String) ((HashMap) this.activity.cartList.get(i)).get("price")));
            }
        }
        return convertView;
    }
}
