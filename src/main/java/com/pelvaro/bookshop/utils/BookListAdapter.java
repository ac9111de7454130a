/*
 * Turns a list of HashMap rows, one per book, into list-item views. getView inflates a row layout
 * or reuses a recycled one, then fills the title, publisher, date, struck-through list price and
 * shop price from fixed map keys. It shows a promotion line only when the row has one, and builds
 * a thumbnail URL from the row's image path or its book code for the ImageLoader created with the
 * adapter.
 */
package com.pelvaro.bookshop.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.yuetaowang.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class BookListAdapter extends BaseAdapter {
    /**
     * Static, so all adapters share one inflater, and each constructor call replaces it with the
     * newest activity's.
     */
    private static LayoutInflater inflater = null;
    private Activity activity;
    /**
     * Raw list; getView casts each element to HashMap and reads the keys TITLE, PUBLISHER,
     * PUBDATE, PRICE, YXPRICE, YHUI, PLUCODE and images1.
     */
    private List items;
    private ImageLoader imageLoader;

    public BookListAdapter(Activity activity, List items) {
        this.activity = activity;
        this.items = items;
        inflater = (LayoutInflater) this.activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        imageLoader = new ImageLoader(activity.getApplicationContext());

    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View vi = convertView;

        // A recycled row already holds the layout, so inflation happens only when no view is
        // supplied.
        if (convertView == null)
            vi = inflater.inflate(R.layout.adapter_itemnew, null);
        TextView txt_title = (TextView) vi.findViewById(R.id.txt_Title);
        TextView txt_bcode = (TextView) vi.findViewById(R.id.txt_Bcode);
        txt_bcode.setVisibility(View.GONE);
        TextView txt_Publisher = (TextView) vi.findViewById(R.id.txt_Publisher);
        TextView txt_Pubdate = (TextView) vi.findViewById(R.id.txt_Pubdate);
        TextView txt_Price = (TextView) vi.findViewById(R.id.txt_Price);
        txt_Price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        TextView txt_YXInfo = (TextView) vi.findViewById(R.id.txt_YXInfo);
        TextView txt_YXPrice = (TextView) vi.findViewById(R.id.txt_YXPrice);
        ImageView image = (ImageView) vi.findViewById(R.id.imagePic); // thumb image
        HashMap hmValue = (HashMap) this.items.get(position);
        // Both branches set the promotion line's visibility because rows are recycled: a view last
        // bound to a promoted book must be hidden again here.
        if (hmValue.get("YHUI") == null) {
            txt_YXInfo.setVisibility(View.GONE);
            txt_YXPrice.setText("书城价：￥"
                    + ((HashMap) this.items.get(position)).get("YXPRICE"));
        } else {
            txt_YXInfo.setVisibility(View.VISIBLE);
            txt_YXInfo.setText("优惠信息： "
                    + ((HashMap) this.items.get(position)).get("YHUI"));
            txt_YXPrice.setText("书城价：￥"
                    + ((HashMap) this.items.get(position)).get("YXPRICE"));
        }
        // These values are cast to CharSequence, so each must be a String or other CharSequence,
        // unlike the prices above, which are concatenated.
        txt_Price.setText((CharSequence) ((HashMap) this.items.get(position)).get("PRICE"));
        txt_title.setText((CharSequence) ((HashMap) this.items.get(position)).get("TITLE"));
        txt_bcode.setText((CharSequence) ((HashMap) this.items.get(position)).get("PLUCODE"));
        txt_Publisher.setText((CharSequence) ((HashMap) this.items.get(position)).get(
                "PUBLISHER"));
        txt_Pubdate.setText((CharSequence) ((HashMap) this.items.get(position)).get("PUBDATE"));
        List<String> urllist = new ArrayList<String>();

        String url;
        // With no images1, the URL comes from PLUCODE with its label prefix removed, e.g. a code
        // ending in 123 gives .../productimg/123_100.jpg.
        if (((HashMap) this.items.get(position)).get("images1") == null) {
            url = "http://www.bookstore.example/upload/productimg/"
                    + ((String) ((HashMap) this.items.get(position)).get("PLUCODE"))
                    .replace("书号：", "") + "_100.jpg";
        } else {
            String tmpurl = (String) ((HashMap) this.items.get(position)).get("images1");
            String PluCode = ((String) ((HashMap) this.items.get(position)).get("PLUCODE"))
                    .replace("书号：", "");
            // Paths of two characters or fewer fall back to the code-based URL; images/a.jpg
            // becomes images/Thumbnail/a, then images/Thumbnail/a-100.jpg.
            if (tmpurl.length() > 2) {
                tmpurl = tmpurl.replace("images/", "images/Thumbnail/");

                tmpurl = tmpurl.replace(".jpg", "");
                url = "http://image.bookstore.example/" + tmpurl + "-100.jpg";
            } else {
                url = "http://www.bookstore.example/upload/productimg/" + PluCode
                        + "_100.jpg";
            }

        }

        imageLoader.displayImage(url, image);
        return vi;

    }
}
