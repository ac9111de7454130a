/*
 * Validates the personal-info form on submit and, once every check passes, starts
 * PersonalInfoSubmitThread with the form values and the user code read from the userinfo
 * preferences. The first failing check focuses its field, shows an alert and ends the click; the
 * thread's answer reaches PersonalInfoHandler as message 1 or 10.
 */
package com.taldabex.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.pelvaro.bookshop.utils.IdCardValidator;

@SuppressWarnings("deprecation")
public final class PersonalInfoSubmitClickListener implements View.OnClickListener {
	private Activity_Register_PersonalInfo activity;
	public PersonalInfoSubmitClickListener(Activity_Register_PersonalInfo activity){
		this.activity = activity;
	}
	@SuppressWarnings("deprecation")
	@Override
	public void onClick(View v) {
		// Built before any check from the ID number in upper case; only the isValid test below
		// uses it.
		IdCardValidator idCard = new IdCardValidator(this.activity.cardNumberEdit.getText().toString().toUpperCase());
		// All four fields are checked for emptiness before any format check, so an empty email is
		// reported even when the ID number is malformed.
		if(!(this.activity.nameEdit.getText().toString().length()>0)){
			this.activity.nameEdit.requestFocus();
			this.activity.showAlert("提示","请输入姓名！");
		}else if(!(this.activity.cardNumberEdit.getText().toString().length()>0)){
			this.activity.cardNumberEdit.requestFocus();
			this.activity.showAlert("提示","请输入身份证号！");
		}else if(!(this.activity.emailEdit.getText().toString().length()>0)){
			this.activity.emailEdit.requestFocus();
			this.activity.showAlert("提示","请输入邮箱地址！");
		}else if(!(this.activity.birthdayEdit.getText().toString().length()>0)){
			this.activity.birthdayEdit.requestFocus();
			this.activity.showAlert("提示","请输入生日！");
		}else if(!idCard.isValid()){
			this.activity.cardNumberEdit.requestFocus();
			this.activity.showAlert("提示","身份证号输入错误！");
		}else if(!Activity_Register_PersonalInfo.checkBirthday(this.activity, this.activity.birthdayEdit.getText().toString())){
			this.activity.birthdayEdit.requestFocus();
			this.activity.showAlert("提示","日期格式填写错误！");
		}else if(!Activity_Register_PersonalInfo.checkEmail(this.activity, this.activity.emailEdit.getText().toString())){
			this.activity.emailEdit.requestFocus();
			this.activity.showAlert("提示","邮箱格式填写错误！");
		}else{
			SharedPreferences sharedPreferences = this.activity.getSharedPreferences("userinfo", Context.MODE_PRIVATE); 
			String userCode = "";
			try {
				// If decryption throws, the empty string is submitted as the user code.
				userCode = CryptoUtil.decrypt("supervisor", sharedPreferences.getString("UserCode", ""));
			} catch (Exception e) {
				e.printStackTrace();
			} 
			PersonalInfoSubmitThread infoSubmitThread = new PersonalInfoSubmitThread(this.activity);
			infoSubmitThread.userCode = userCode;
			infoSubmitThread.name = this.activity.nameEdit.getText().toString();
			// The ID number is sent as typed, not in the upper case used for validation.
			infoSubmitThread.idCard = this.activity.cardNumberEdit.getText().toString();
			infoSubmitThread.email = this.activity.emailEdit.getText().toString();
			// Maps the spinner label to the code PersonalInfoHandler maps back to a position: 男 to
			// '1', 女 to '0', 保密 to '9'; any other label leaves gender null.
			if(this.activity.sexSpinner.getSelectedItem().toString().equals("男")){
			infoSubmitThread.gender = "1";
		}		
		if(this.activity.sexSpinner.getSelectedItem().toString().equals("女")){
			infoSubmitThread.gender = "0";
		}
		if(this.activity.sexSpinner.getSelectedItem().toString().equals("保密")){
			infoSubmitThread.gender = "9";
		}
		infoSubmitThread.birthday = this.activity.birthdayEdit.getText().toString();
		infoSubmitThread.reserved = "";
		infoSubmitThread.start();
		}		
	}
	
}
