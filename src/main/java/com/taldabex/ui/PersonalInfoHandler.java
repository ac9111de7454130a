/*
 * Applies worker results to Activity_Register_PersonalInfo on the handler's thread: 0 fills the
 * form from a loaded profile list, 1 reports PersonalInfoSubmitThread's update and returns to
 * Activity_Personal on success, and 10 shows a network-failure toast.
 */
package com.taldabex.ui;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;

@SuppressWarnings("unused")
final class PersonalInfoHandler extends Handler {
	private Activity_Register_PersonalInfo activity;
	PersonalInfoHandler(Activity_Register_PersonalInfo activity) {
		super();
		this.activity = activity;
	}

	@SuppressWarnings("deprecation")
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:			
			// Indexes 0, 1, 3 and 5 fill name, email, birthday and ID number, with null shown as
			// empty; index 4 is not used.
			ArrayList<String> list = (ArrayList<String>) msg.obj;
			if(list.get(0)==null){
				this.activity.nameEdit.setText("");
			}else{
				this.activity.nameEdit.setText(list.get(0));
			}		
			if(list.get(1)==null){
				this.activity.emailEdit.setText("");
			}else{
				this.activity.emailEdit.setText(list.get(1));
			}				
			// These positions must match the spinner entries 男, 女, 保密 that the submit listener
			// turns into '1', '0', '9'; any other code leaves the selection as it was.
			if(list.get(2).equals("0")){
				this.activity.sexSpinner.setSelection(1, true);
			}else if(list.get(2).equals("1")){
				this.activity.sexSpinner.setSelection(0, true);
			}else if(list.get(2).equals("9")){
				this.activity.sexSpinner.setSelection(2, true);
			}
			if(list.get(3)==null){
				this.activity.birthdayEdit.setText("");
			}else{
				this.activity.birthdayEdit.setText(list.get(3));
			}
			if(list.get(5)==null){
				this.activity.cardNumberEdit.setText("");
			}else{
				this.activity.cardNumberEdit.setText(list.get(5));
			}		
			this.activity.dismissLoading();
			break;
		case 1:
			if (msg.obj.toString().equals("true")) {
				this.activity.showAlert("提示", "更新成功！");
				Intent intent = new Intent();
				intent.setClass(this.activity, Activity_Personal.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				this.activity.startActivity(intent);
			} else {
				this.activity.showAlert("提示", "更新失败！");
			}
			break;
		case 10:
			this.activity.showToast("网络故障，操作失败！");
			break;
		}
	}
}
