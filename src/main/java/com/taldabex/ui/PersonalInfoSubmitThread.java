/*
 * Sends the form fields, which PersonalInfoSubmitClickListener sets before start(), to
 * updateRegisterInfo off the UI thread; a null result posts 10, and any other result posts 1
 * carrying the string PersonalInfoHandler compares with "true".
 */
package com.taldabex.ui;

import android.os.Message;

import com.pelvaro.bookshop.utils.ShopApiClient;

//更新个人信息线程
final class PersonalInfoSubmitThread extends Thread{
	private Activity_Register_PersonalInfo activity;
	String userCode,name,idCard,email,gender,birthday,reserved;
	PersonalInfoSubmitThread(Activity_Register_PersonalInfo activity){
		this.activity = activity;
	}
	public void run(){
		ShopApiClient client = new ShopApiClient();
		String result = client.updateRegisterInfo(userCode, name, email,gender, birthday, reserved, idCard);
		if(result ==null){
			this.activity.handler.sendEmptyMessage(10);
		}else{
			Message msg = this.activity.handler.obtainMessage(1,result);    
			msg.sendToTarget();        	    
		}		
	}
}
