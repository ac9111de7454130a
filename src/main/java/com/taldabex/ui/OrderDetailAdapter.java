/*
 * Renders the activity's goodsList, one map per ordered item, as list rows. getView inflates or
 * recycles a row, caches its views in an ItemViewHolder tag, then fills title, quantity, RealPrice
 * and image from that position's map. The list is read from the activity on every call, so
 * replacing goodsList takes effect on the next refresh.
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
import java.util.HashMap;

public final class OrderDetailAdapter extends BaseAdapter {
    private Activity_Order_DetailInfo info;
    private LayoutInflater inflater;

    public OrderDetailAdapter(Activity_Order_DetailInfo orderDetailInfo, Context context) {
        this.info = orderDetailInfo;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public final int getCount() {
        // Counts the activity's current goodsList, which must be non-null once the adapter is
        // attached.
        return this.info.goodsList.size();
    }

    @Override
    public final Object getItem(int position) {
        // Returns the boxed position; getItemId returns the same number, which
        // ProductClickListener uses as a goodsList index.
        return position;
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, final ViewGroup parent) {
        ItemViewHolder itemViewHolder = new ItemViewHolder(this);
        // A new view is inflated and tagged with its holder; a recycled one brings its holder. Either
        // way the row is bound to this position's goods.
        if (convertView == null) {
            convertView = this.inflater.inflate(R.layout.item_order_listview_data_nocheck, null);
            itemViewHolder.title = ((TextView) convertView.findViewById(R.id.cartitem_title));
            itemViewHolder.price = ((TextView) convertView.findViewById(R.id.cartitem_price));
            itemViewHolder.qty = ((TextView) convertView.findViewById(R.id.cartitem_qty));
            itemViewHolder.image = ((ImageView) convertView.findViewById(R.id.cartitem_image_bookpic));
            convertView.setTag(itemViewHolder);
        } else {
            itemViewHolder = (ItemViewHolder) convertView.getTag();
        }

        ImageLoader imageLoader = new ImageLoader(this.info.getApplicationContext());
        // The URL is built from the row's images1 and ProductID values by a static helper on the
        // activity.
        String path = Activity_Order_DetailInfo.getProductImageUrl(
                (String) ((HashMap) this.info.goodsList.get(position)).get("images1"),
                (String) ((HashMap) this.info.goodsList.get(position)).get("ProductID"));
        imageLoader.displayImage(path, itemViewHolder.image);

        itemViewHolder.title.setText((String) ((HashMap) this.info.goodsList.get(position)).get("Title"));
        // Qty is shown as its raw string after the quantity label.
        itemViewHolder.qty.setText("数量：" + (String) ((HashMap) this.info.goodsList.get(position)).get("Qty"));
        DecimalFormat df = new DecimalFormat("#0.00");
        // Shows RealPrice, not Price; "12.5" becomes "￥12.50" and "0" becomes "￥0.00".
        itemViewHolder.price.setText("￥" + df.format(Double.parseDouble(((String)((HashMap) this.info.goodsList.get(position)).get("RealPrice")))));
        return convertView;
    }
}
