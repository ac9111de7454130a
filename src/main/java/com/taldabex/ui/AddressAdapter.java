/*
 * Fills the personal address list view from the activity's addressList, where each entry is a map
 * read by the keys Consignee, TelPhone and Address. Rows are recycled through an AddressViewHolder
 * stored in the row's tag. Each row's delete button carries its position into DeleteClickListener,
 * which leads to a confirmation dialog and then a background delete.
 */
package com.taldabex.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.yuetaowang.R;

import java.util.HashMap;

/**
 * 个人中心–个人地址列表视图适配器
 */
final class AddressAdapter extends BaseAdapter {
    Activity_PersonalAddress activity;

    AddressAdapter(Activity_PersonalAddress parent) {
        this.activity = parent;
    }

    /**
     * The count comes straight from activity.addressList, so the list shows whatever that list
     * holds when the view next asks.
     */
    public final int getCount() {
        return activity.addressList.size();
    }

    /**
     * Returns the position itself, not the map, so callers that need the data must read
     * addressList.
     */
    public final Object getItem(int position) {
        return position;
    }

    public final long getItemId(int position) {
        return position;
    }

    public final View getView(int position, View convertView, ViewGroup parent) {
        // The inflater field on the activity is reassigned on every call.
        activity.inflater = LayoutInflater.from(activity);
        AddressViewHolder holder = new AddressViewHolder(AddressAdapter.this);
        // A fresh row is inflated and its views are looked up only once. A recycled row brings its
        // holder back from the tag, and the holder built above is thrown away.
        if (convertView == null) {
            convertView = activity.inflater.inflate(R.layout.activity_address_showitem, null);
            holder.nameView = (TextView) convertView.findViewById(R.id.person_address_cname);
            holder.contactView = (TextView) convertView.findViewById(R.id.person_address_contact);
            holder.infoView = (TextView) convertView.findViewById(R.id.person_address_info);
            holder.deleteButton = (Button) convertView.findViewById(R.id.btn_address_delete);
            convertView.setTag(holder);
        } else {
            holder = (AddressViewHolder) convertView.getTag();
        }
        holder.nameView.setText((CharSequence) ((HashMap<String, Object>) activity.addressList.get(position)).get("Consignee"));
        holder.contactView.setText((CharSequence) ((HashMap<String, Object>) activity.addressList.get(position)).get("TelPhone"));
        holder.infoView.setText((CharSequence) ((HashMap<String, Object>) activity.addressList.get(position)).get("Address"));
        // An entry whose map holds null for all three keys, or lacks them, hides its delete
        // button. Any entry with at least one of the three fields shows it.
        if (((HashMap<String, Object>) activity.addressList.get(position)).get("Consignee") == null
                && ((HashMap<String, Object>) activity.addressList.get(position)).get("TelPhone") == null
                && ((HashMap<String, Object>) activity.addressList.get(position)).get("Address") == null) {
            holder.deleteButton.setVisibility(View.GONE);
        } else {
            holder.deleteButton.setVisibility(View.VISIBLE);
        }
        // The listener is replaced on every bind, so a recycled row deletes the address at its
        // current position, not the one it was first built for.
        holder.deleteButton.setOnClickListener(new DeleteClickListener(AddressAdapter.this, position));
        return convertView;
    }
}
