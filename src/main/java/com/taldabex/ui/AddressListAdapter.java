/*
 * Binds the activity's address list, a list of string maps, to list rows that show consignee,
 * phone and address. Each row also carries a delete button whose click opens a confirmation dialog
 * through DeleteAddressClickListener. The adapter reads activity.addresses on every call, so
 * changes to that list appear once the view is refreshed.
 */
package com.taldabex.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.yuetaowang.R;

final class AddressListAdapter 
extends BaseAdapter 
{
	/**
	 * Owner of the address list and the inflater, and also the route by which the delete listeners
	 * reach the activity.
	 */
	Activity_Commit_Address_Show activity;

	AddressListAdapter(Activity_Commit_Address_Show activity)
	{
		this.activity = activity;
	}

	@Override
	public final int getCount() 
	{
		return activity.addresses.size();
	}

	@Override
	public final Object getItem(int position) 
	{
		// Returns the boxed position, not the address map, so callers must look the entry up in
		// activity.addresses themselves.
		return position;
	}

	@Override
	public final long getItemId(int position) 
	{
		return position;
	}

	@Override
	public final View getView(final int position, View convertView,
			ViewGroup parent) 
	{
		activity.inflater = LayoutInflater
				.from(activity);

		// When a row is recycled, this fresh holder is replaced by the one stored in the row's
		// tag, so findViewById runs only when a row is first inflated.
		AddressViewHolder holder = new AddressViewHolder(this);
		if (convertView == null) 
		{
			convertView = activity.inflater
					.inflate(
							R.layout.activity_address_showitem, null);

			holder.nameView = ((TextView) convertView
					.findViewById(R.id.person_address_cname));
			
			holder.contactView = ((TextView) convertView
					.findViewById(R.id.person_address_contact));
		
			holder.infoView = ((TextView) convertView
					.findViewById(R.id.person_address_info));
			
			holder.deleteButton = ((Button) convertView
					.findViewById(R.id.btn_address_delete));
			
			convertView.setTag(holder);
		}
		else 
		{
			holder = ((AddressViewHolder) convertView
					.getTag());
		}
		holder.nameView.setText(activity.addresses.get(position)
				.get("Consignee"));
		holder.contactView.setText(activity.addresses.get(position)
				.get("TelPhone"));
		holder.infoView.setText(activity.addresses.get(position)
				.get("Address"));
				
		// A row whose map has no Consignee entry, or a null one, hides its delete button; any
		// other row shows it.
		final String consignee = activity.addresses.get(position).get("Consignee");
		if(consignee == null)
		{
			holder.deleteButton.setVisibility(View.GONE);
		}
		else
		{
			holder.deleteButton.setVisibility(View.VISIBLE);
		}
		// 删除地址事件监听器
		holder.deleteButton
				.setOnClickListener(new DeleteAddressClickListener(this,
						position));

		return convertView;
	}
}
