/*
 * Handles a tap on a saved address row by reading that row's HashMap from the activity's addresses
 * list. It joins consignee, phone and address into one string and posts three messages to the
 * order-commit handler that the Data application object currently holds. It then finishes the
 * activity. The activity reached through owner is shared state, and addresses must hold one
 * HashMap per row.
 */
package com.taldabex.ui;

import android.view.View;
import android.widget.AdapterView;

import com.pelvaro.bookshop.utils.Data;

import java.util.HashMap;

/**
 * 点击列表中的地址项，通过Handler回传并关闭页面
 */
final class AddressItemClickListener implements AdapterView.OnItemClickListener {
	private AddressHandler owner;

	AddressItemClickListener(AddressHandler owner) {
		this.owner = owner;
	}

	@SuppressWarnings("unchecked")
	@Override
	public final void onItemClick(AdapterView parent, View view, int position,
			long id) {
		// The row id is used as the index into addresses.
		int index = (int) id;
		// dataHolder is fetched again on each click, so the messages go to whichever handler Data
		// holds at that moment.
		Data data = (Data) owner.activity.getApplication();
		owner.activity.dataHolder = data.getOrderCommitHandler();
		// The parts are joined with single spaces, e.g. Consignee "A", TelPhone "1" and Address
		// "B" give "A 1 B". A missing key shows up as the text "null".
		String combinedAddress = (String) ((HashMap) owner.activity.addresses
				.get(index)).get("Consignee")
				+ " "
				+ ((HashMap) owner.activity.addresses.get(index)).get("TelPhone")
				+ " "
				+ ((HashMap) owner.activity.addresses.get(index)).get("Address");
		String provinceCode = (String) ((HashMap) owner.activity.addresses.get(index))
				.get("ProvinceCode");
		// This value is used only when the row has no Countrycode entry.
		String countryCode = "500000";
		if (((HashMap) owner.activity.addresses.get(index)).get("Countrycode") != null)
			countryCode = (String) ((HashMap) owner.activity.addresses.get(index))
					.get("Countrycode");
		// The three messages go to one handler queue with no delay, so they arrive in this order:
		// 9 with countryCode, 8 with provinceCode, then 4 with the joined text.
		owner.activity.dataHolder.obtainMessage(9, countryCode).sendToTarget();
		owner.activity.dataHolder.obtainMessage(8, provinceCode).sendToTarget();
		owner.activity.dataHolder.obtainMessage(4, combinedAddress).sendToTarget();
		owner.activity.finish();
	}

}
