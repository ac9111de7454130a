/*
 * Sets up the screen for changing the phone number. It binds the code, new-number and
 * current-number views and prepares a 120-second verification countdown that ticks every second.
 * It wires the get-code and submit buttons. It also decrypts the stored user code and passes it to
 * a PhoneInfoThread that starts at once. smsHandler is built with this activity on the main
 * thread, so messages sent to it run there.
 */
package com.taldabex.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.yuetaowang.R;

public class Activity_set_newtel extends BaseActivity{
	private Button registerButton;

	EditText checkCodeEdit;
	EditText newTelEdit;
	TextView telNumView;

	Button getCodeButton;
	VerifyCountDownTimer countDownTimer;
	Handler smsHandler = new SetNewTelHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_set_newtel);
		registerButton = (Button) findViewById(R.id.btn_register);
		checkCodeEdit = (EditText) findViewById(R.id.edt_chencknum);
		telNumView=(TextView)findViewById(R.id.tv_telnum);
		newTelEdit=(EditText)findViewById(R.id.edit_newtelnum);
		// 120000 ms with a 1000 ms interval gives 120 one-second ticks. The timer is only created
		// here, not started.
		countDownTimer=new VerifyCountDownTimer(this,120000L, 1000L);


		getCodeButton=(Button)findViewById(R.id.btn_getchecknum);

		SharedPreferences sharedPreferences = getSharedPreferences(
				"userinfo", Context.MODE_PRIVATE);
		String userCode="";
		// If decryption throws, PhoneInfoThread is started with an empty string.
		try {
			userCode = CryptoUtil.decrypt("supervisor", sharedPreferences.getString(
					"UserCode", ""));
		} catch (Exception e) {
			e.printStackTrace();
		}

		PhoneInfoThread t=new PhoneInfoThread(this);
		// Assigned before start() so that run reads the decrypted value.
		t.userCode=userCode;
		t.start();

		getCodeButton.setOnClickListener(new NewTelSendCodeClickListener(this));

		registerButton.setOnClickListener(new SubmitNewTelClickListener(this));

	}
}
