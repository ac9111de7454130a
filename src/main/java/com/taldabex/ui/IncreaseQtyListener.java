/*
 * Click handler for a row's plus button. It raises quitqty by one, but never past the bought qty,
 * then rebuilds the list and recomputes the return total.
 */
package com.taldabex.ui;

import android.view.View;

final class IncreaseQtyListener implements View.OnClickListener {
	private QuitGoodsAdapter adapter;
	private int position;

	IncreaseQtyListener(QuitGoodsAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public final void onClick(View v) {
			int number=Integer.parseInt((String) adapter.activity.items.get(position)
					.get("quitqty"));
			// Both values are parsed from strings; a non-numeric value throws a
			// NumberFormatException.
			int qty=Integer.parseInt((String) adapter.activity.items.get(position).get(
					"qty"));
			// 退货数已达到购买数时不再增加
			if (number < qty) {
				number += 1;
				adapter.activity.items.get(position).put(
						"quitqty",
						new StringBuilder(String.valueOf(number)).toString());
				// Rebuilding the adapter redraws every row so the new quitqty is shown.
				adapter.activity.cartListView.setAdapter(new QuitGoodsAdapter(
						adapter.activity));
				//刷新退货总数
				adapter.activity.quitQtyView.setText("0");
				// Example: checked rows with quitqty 1 and 4 take the total from 0 to 1, then to
				// 5.
				for (int i = 0; i < adapter.activity.items.size(); i++) {
					if ((adapter.activity.items.get(i).get("Status")).equals("1")) {
						int count = Integer.parseInt(adapter.activity.quitQtyView.getText().toString())
								+ Integer.parseInt(adapter.activity.items.get(i).get("quitqty").toString());
						adapter.activity.quitQtyView.setText(count+"");
					}
				}

			} else {
				adapter.activity.showToast("退货数不能大于购买数!");
			}
	
	}

}
