/*
 * Click handler for a row's minus button. It lowers that item's quitqty by one, rebuilds the list,
 * and recomputes the return total from every checked row.
 */
package com.taldabex.ui;

import android.view.View;

final class DecreaseQtyListener implements View.OnClickListener {

	private QuitGoodsAdapter adapter;
	private int position;

	DecreaseQtyListener(QuitGoodsAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public final void onClick(View v) {
			int number=Integer.parseInt(adapter.activity.items.get(position)
					.get("quitqty"));
			// Only values above 1 are lowered, so quitqty never drops below 1. At 1 the handler
			// shows a toast instead.
			if (number > 1) {
				adapter.activity.items.get(position)
						.put("quitqty",
								String.valueOf(number - 1));

				adapter.activity.cartListView
						.setAdapter(new QuitGoodsAdapter(adapter.activity));
				// The total restarts at "0" before the loop, so earlier sums are not added twice.
				adapter.activity.quitQtyView.setText("0");
				for (int i = 0; i < adapter.activity.items.size(); i++) {
					if ((adapter.activity.items.get(i).get("Status"))
							.equals("1")) {
						int count = Integer
								.parseInt(adapter.activity.quitQtyView.getText()
										.toString())
								+ Integer
										.parseInt(adapter.activity.items.get(i)
												.get("quitqty").toString());
						adapter.activity.quitQtyView.setText(count + "");
					}
				}
			}else{
				adapter.activity.showToast("勾选退货后的退货数不能为0!");
			}
			
	}
}
