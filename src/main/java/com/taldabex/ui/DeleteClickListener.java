/*
 * Shows a yes/no dialog before deleting. Only "是" goes on, through ConfirmDeleteListener, which
 * reads the adapter and position fields from this listener.
 */
package com.taldabex.ui;

import android.app.AlertDialog;
import android.view.View;

/**
 * 个人中心-个人地址-删除地址单击触发
 */
final class DeleteClickListener implements View.OnClickListener {
    AddressAdapter adapter;
    int position;

    DeleteClickListener(AddressAdapter parent, int pos) {
        this.adapter = parent;
        this.position = pos;
    }

    public final void onClick(View v) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(adapter.activity).setTitle("确认").setMessage("确定删除该地址？").setPositiveButton("是", new ConfirmDeleteListener(this)).setNegativeButton("否", null);
        dialog.show();
    }
}
