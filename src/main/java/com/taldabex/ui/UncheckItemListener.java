/*
 * Click handler for a checked row's checkbox. It sets that item's Status to "0", rebuilds the
 * adapter so the row gets CheckItemListener, and recomputes the return total from the rows still
 * checked.
 */
package com.taldabex.ui;

import android.view.View;

final class UncheckItemListener implements View.OnClickListener {
	private QuitGoodsAdapter adapter;
	private int position;

	UncheckItemListener(QuitGoodsAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public final void onClick(View v) {
		    adapter.activity.items.get(position).put("Status", "0");
			adapter.activity.cartListView.setAdapter(new QuitGoodsAdapter(
					adapter.activity));
			int count = 0;
			adapter.activity.quitQtyView.setText("" + count);
			for (int i = 0; i < adapter.activity.items.size(); i++) {

				// A Status value that is missing from a map throws a NullPointerException here.
				if ((adapter.activity.items.get(i).get("Status")).equals("1")) {
					count = Integer.parseInt(adapter.activity.quitQtyView
							.getText().toString())
							+ Integer.parseInt(adapter.activity.items.get(i)
									.get("quitqty").toString());
					adapter.activity.quitQtyView.setText(count + "");
				}
			}	
	}

}
