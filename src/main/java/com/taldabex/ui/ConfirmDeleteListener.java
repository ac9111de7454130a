/*
 * Runs when the user confirms deletion. It reads the ID entry of the address at the clicked
 * position and hands it to a DeleteAddressThread.
 */
package com.taldabex.ui;

import android.content.DialogInterface;

import java.util.HashMap;

/**
 * 用户确认删除个人地址
 */
final class ConfirmDeleteListener implements DialogInterface.OnClickListener {
    private DeleteClickListener listener;

    ConfirmDeleteListener(DeleteClickListener click) {
        listener = click;
    }

    public final void onClick(DialogInterface dialog, int which) {
        DeleteAddressThread thread = new DeleteAddressThread(listener.adapter.activity);
        // The position is looked up in addressList at confirm time, so the ID comes from whichever
        // entry holds that position at that moment.
        thread.addressId = (String) ((HashMap<String, Object>) listener.adapter.activity.addressList.get(listener.position)).get("ID");
        thread.start();
    }
}
