/*
 * Starts a background goods-detail lookup when a row in the order commit list is tapped, showing
 * the loading indicator before the thread runs.
 */
package com.taldabex.ui;

import android.view.View;
import android.widget.AdapterView;

import java.util.HashMap;

final class BookItemClickListener implements AdapterView.OnItemClickListener {
    private Activity_Order_Commit activity;

    BookItemClickListener(Activity_Order_Commit activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterview, View view, int position, long id) {
        this.activity.showLoading();
        GoodDetailQueryThread thread = new GoodDetailQueryThread(this.activity);
        // The row id, cast to int, indexes goodsList, and that entry's "bcode" becomes the
        // thread's barcode. The same value is also kept on the activity as goodsCode before the
        // thread starts.
        thread.barcode = (String) ((HashMap) this.activity.goodsList.get((int) id)).get("bcode");
        this.activity.goodsCode = (String) ((HashMap) this.activity.goodsList.get((int) id)).get("bcode");
        thread.start();
    }
}
