/*
 * Asks for confirmation before logging out. Only the "yes" button acts, through
 * LogoutConfirmListener; "no" just closes the dialog.
 */
package com.taldabex.ui;

import android.app.AlertDialog;
import android.view.View;


public final class PersonalLogoutClickListener implements View.OnClickListener {
	/**
	 * Package-visible so that LogoutConfirmListener can reach the activity through this listener.
	 */
	Activity_Personal personalActivity;
	public PersonalLogoutClickListener(Activity_Personal activity_Personal) {
        personalActivity = activity_Personal;
	}
	
	public final void onClick(View v) {
        new AlertDialog.Builder(personalActivity)  
        .setTitle("确认")  
        .setMessage("确定退出登陆？")  
        .setPositiveButton("是", new LogoutConfirmListener(this))  
        .setNegativeButton("否", null)  
        .show();  
  	
	}

}
