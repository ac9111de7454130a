/*
 * Form for personal details shown after registration, with fields for name, sex, birthday, email
 * and ID number. Submit is handled by PersonalInfoSubmitClickListener and skip by
 * ToPersonalClickListener, and each listener receives this activity. The input fields and the
 * PersonalInfoHandler are package-visible, so those listeners can reach them.
 */
package com.taldabex.ui;

import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import com.yuetaowang.R;

/**
 * Personal details asked for right after registration; they can be submitted or skipped.
 */
public class Activity_Register_PersonalInfo extends BaseActivity {
	Handler handler = new PersonalInfoHandler(this);

	EditText nameEdit; // 名字
	EditText emailEdit; // 邮箱
	EditText birthdayEdit; // 生日
	EditText cardNumberEdit; // 身份证号
	Spinner sexSpinner; // 性别
	private Button submitButton;
	private Button skipButton;

	// 校验 yyyyMMdd 格式的日期，与个人信息页相同
	static boolean checkBirthday(Activity_Register_PersonalInfo activity, String date) {
		// Validation is delegated to Activity_PersonalInfo, so a format change there applies to
		// this screen too.
		return Activity_PersonalInfo.isValidDate(date);
	}

	// 校验邮箱格式，与个人信息页相同
	static boolean checkEmail(Activity_Register_PersonalInfo activity, String email) {
		return Activity_PersonalInfo.isValidEmail(email);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register_personalinfo);
		nameEdit = (EditText) findViewById(R.id.ed_name);
		sexSpinner = (Spinner) findViewById(R.id.ed_sex);
		birthdayEdit = (EditText) findViewById(R.id.ed_birthday);
		emailEdit = (EditText) findViewById(R.id.ed_email);
		cardNumberEdit = (EditText) findViewById(R.id.ed_personid);
		submitButton = (Button) findViewById(R.id.btn_update);
		skipButton = (Button) findViewById(R.id.btn_skip);

		submitButton.setOnClickListener(new PersonalInfoSubmitClickListener(this));
		// Skipping does not read any of the fields.
		skipButton.setOnClickListener(new ToPersonalClickListener(this));
	}
}
