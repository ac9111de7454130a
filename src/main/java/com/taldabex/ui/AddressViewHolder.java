/*
 * Caches the name, contact and info text views and the delete button of one address row, kept in
 * the row's tag.
 */
package com.taldabex.ui;

import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

public final class AddressViewHolder {
    TextView nameView;
    TextView contactView;
    TextView infoView;
    Button deleteButton;

    protected AddressViewHolder(BaseAdapter parent) {
    }
}
