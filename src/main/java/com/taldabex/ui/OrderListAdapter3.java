package com.taldabex.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvaro.bookshop.utils.ListViewForScrollView;
import com.yuetaowang.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Shows one row per map in activity.orderList. Each row embeds a nested list of that order's
 * goods, filtered from activity.itemList by ONumber.
 */
final class OrderListAdapter3 extends BaseAdapter {
    Activity_Order_Wait_ZhiTi activity;

    private OrderListAdapter3(Activity_Order_Wait_ZhiTi paramActivity) {
		this.activity = paramActivity;
	}

    OrderListAdapter3(Activity_Order_Wait_ZhiTi paramActivity, byte unused) {
        this(paramActivity);
    }

	@Override
	public final int getCount() {
        return this.activity.orderList.size();
    }

    @Override
	public final Object getItem(int paramInt) {
        return paramInt;
    }

    @Override
	public final long getItemId(int paramInt) {
        return paramInt;
    }

    @Override
	public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup) {
		this.activity.inflater = LayoutInflater.from(this.activity);
		OrderViewHolder localViewHolder = new OrderViewHolder(this);

		View localView = paramView;
		if (localView == null) {
			localView = this.activity.inflater.inflate(
                        R.layout.activity_order_showitem, null);

            // The field names do not match the view ids. dateView shows the order number,
            // statusView the total, titleView the create date and amountView the payment state.
            localViewHolder.dateView = (TextView) localView
                    .findViewById(R.id.tv_order_number);
            localViewHolder.statusView = (TextView) localView
                    .findViewById(R.id.tv_order_cost);

			localViewHolder.titleView = ((TextView) localView
                    .findViewById(R.id.tv_order_credate));

            localViewHolder.amountView = ((TextView) localView
                    .findViewById(R.id.tv_order_status));
            localView.findViewById(R.id.btn_order_topay);

			localViewHolder.itemList = ((ListViewForScrollView) localView
					.findViewById(R.id.order_commit_listview));
			localViewHolder.actionButton = ((Button) localView
					.findViewById(R.id.btn_order_detail_info));

			localViewHolder.firstRow = ((LinearLayout) localView
					.findViewById(R.id.layout_detail_pay));
			localViewHolder.secondRow = ((LinearLayout) localView
					.findViewById(R.id.layout_detail_info));
			localViewHolder.thirdRow = ((LinearLayout) localView
					.findViewById(R.id.layout_order_finish));
			localViewHolder.imageView =((ImageView) localView.findViewById(R.id.imageView_cancel));
			// The cancel image starts hidden. The IsPay check below sets its visibility on every
			// bind.
			localViewHolder.imageView.setVisibility(View.GONE);
			localView.setTag(localViewHolder);
		} else
			localViewHolder = (OrderViewHolder) localView.getTag();

		final HashMap localHashMap = (HashMap) activity.orderList
				.get(paramInt);
        localViewHolder.dateView.setText("订单号:"
                + (String) ((HashMap<String, String>) localHashMap)
                        .get("ONumber"));
        CharSequence text = (CharSequence) localHashMap.get("Credate");
		localViewHolder.titleView.setText(text);

        // total must be a numeric string. For example, "30" shows as "总额：￥30.00".
        Double unitPrice = Double.parseDouble((String) localHashMap.get("total"));
        final String totalText = new DecimalFormat("#0.00").format(unitPrice);
		localViewHolder.statusView.setText("总额：￥"+ totalText);

		// This text is always replaced by the payment state below.
		localViewHolder.amountView.setText(((CharSequence)localHashMap.get("cname")));

		// IsPay must be present. Only "1" counts as paid and hides the cancel image.
		if (((String) localHashMap.get("IsPay")).equals("1")) {
			localViewHolder.amountView.setText("已付款");
			localViewHolder.imageView.setVisibility(View.GONE);
		} else {
			localViewHolder.amountView.setText("未付款");
			localViewHolder.imageView.setVisibility(View.VISIBLE);
		}
		
		// Listeners are rebuilt on every bind, so a recycled row acts on its current position.
		localViewHolder.actionButton.setOnClickListener(new OrderDetailClickListener2(this, paramInt));
		localViewHolder.secondRow.setOnClickListener(new OrderDetailClickListener2(this, paramInt));
		localViewHolder.imageView.setOnClickListener(new CancelOrderClickListener(this, paramInt));
		
		localViewHolder.thirdRow.setVisibility(View.GONE);
		localViewHolder.firstRow.setVisibility(View.GONE);

		// goodsList is replaced for each row, so after the last bind it holds only that row's
		// goods.
		activity.goodsList = new ArrayList<HashMap<String, Object>>();
		int count = activity.itemList.size();
		for (int i = 0; i < count; i++) {
			if (((String) ((HashMap) activity.itemList.get(i)).get("ONumber"))
					.equals((((HashMap) activity.orderList.get(paramInt)).get("ONumber")))) {
	            final HashMap itemMap = new HashMap();
	            itemMap.put("ProductID",
	                        (String) ((HashMap) this.activity.itemList.get(i)).get("ProductID"));
	            itemMap.put("Qty",
	                        (String) ((HashMap) this.activity.itemList.get(i)).get("Qty"));
	            itemMap.put("Title",
	                        (String) ((HashMap) this.activity.itemList.get(i)).get("Title"));
	            itemMap.put("images1",
	                        (String) ((HashMap) this.activity.itemList.get(i)).get("images1"));
	            itemMap.put("Price",
	                        (String) ((HashMap) this.activity.itemList.get(i)).get("Price"));
	            this.activity.goodsList.add(itemMap);
			}
		}

		// A fresh adapter is made for each bind. It copies goodsList, so replacing goodsList for
		// the next row leaves this one unchanged.
		OrderItemAdapter localOrderItemAdapter = new OrderItemAdapter(
				this.activity, this.activity);
		localOrderItemAdapter.clearItems();
		localOrderItemAdapter
		.setItems((ArrayList) this.activity.goodsList);
		
		localViewHolder.itemList.setAdapter(localOrderItemAdapter);
		return localView;
	}
}
