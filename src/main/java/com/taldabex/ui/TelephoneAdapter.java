/*
 * Binds the activity's contacts list to list rows, one row per map, showing its cname and
 * telephone values beside a call button. Row views are inflated only when no recycled view is
 * given, and their child views are then reached through a holder stored in the view's tag.
 */
package com.taldabex.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.yuetaowang.R;

final class TelephoneAdapter extends BaseAdapter
{
	Activity_manager_telephone_call activity;
	
	TelephoneAdapter(Activity_manager_telephone_call act)
    {
    	activity = act;
    }
	
	public final int getCount()
	{
		return this.activity.contacts.size();
	}
	
	public final Object getItem(int position)
	{
		// Returns the position itself, not the contact map at that position.
		return position;
	}

	public final long getItemId(int position)
	{
		return position;
	}
	
	public final View getView(int position, View convertView, ViewGroup p)
	{
		// The inflater is created again on every bind and stored on the activity.
		this.activity.inflater = LayoutInflater.from(this.activity);
		// A holder is allocated on every call but is replaced by the tagged one when a recycled
		// view is passed in.
		TelephoneViewHolder viewHolder = new TelephoneViewHolder(this);
		if (convertView == null)
		{
			// With a null parent, the row's root layout parameters are not resolved against the
			// list.
			convertView = this.activity.inflater.inflate(R.layout.activity_telephone_manager_item, null);
			
			viewHolder.nameView = (TextView)convertView.findViewById(R.id.tv_telephone_name);
			viewHolder.numberView = (TextView)convertView.findViewById(R.id.tv_telephone_number);
			viewHolder.callButton = (Button)convertView.findViewById(R.id.btn_call_telephone);
			
			convertView.setTag(viewHolder);
		}
		else
		{
			viewHolder = (TelephoneViewHolder)convertView.getTag();
		}
		viewHolder.nameView.setText(this.activity.contacts.get(position).get("cname"));
		viewHolder.numberView.setText(this.activity.contacts.get(position).get("telephone"));
		// A new listener is set on each bind because a recycled button still carries the listener
		// of its earlier position.
		viewHolder.callButton.setOnClickListener(new CallClickListener(this, position));
		
		return convertView;
	}
}
