/*
 * Sets up the registration form: it binds the name, password, phone and check-code fields and
 * attaches click listeners that request a check code, open the agreement and submit the form.
 * RegisterHandler serves as the activity's handler.
 */
package com.taldabex.ui;

import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.yuetaowang.R;

public class RegisterActivity extends BaseActivity {
	EditText nameEdit,pwdEdit1,phoneEdit,checkCodeEdit,pwdEdit2;
    private Button registerButton;
    VerifyCodeCountdownTimer checkCodeTimer;
    Button getCodeButton;
    private TextView agreementText;
    
	// 创建一个Handler对象  
	Handler handler = new RegisterHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register_normal);

		registerButton = (Button)findViewById(R.id.btn_register);
		nameEdit = (EditText)findViewById(R.id.registername);
        nameEdit.setTransformationMethod(new PasswordTransformation(this));
		pwdEdit1 = (EditText)findViewById(R.id.registerpwd1);
        pwdEdit2 = (EditText)findViewById(R.id.registerpwd2);
		phoneEdit = (EditText)findViewById(R.id.edt_telnum);
		checkCodeEdit = (EditText)findViewById(R.id.edt_chencknum);
        agreementText = (TextView)findViewById(R.id.tv_register_xy);
		
		// A countdown of 120000 ms that ticks every 1000 ms, so 120 one-second ticks; it is
		// created before the button that uses it.
		checkCodeTimer = new VerifyCodeCountdownTimer(this, 120000L, 1000L);
		getCodeButton = (Button)findViewById(R.id.btn_getchecknum);
		getCodeButton.setOnClickListener(new CheckPhoneClickListener(this));

        // The title text and the agreement text both open the agreement, each through its own
        // listener.
        findViewById(R.id.textView1).setOnClickListener(new OpenAgreementClickListener(this));

        agreementText.setOnClickListener(new OpenAgreementLinkClickListener(this));
    
        registerButton.setOnClickListener(new RegisterSubmitClickListener(this));
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.register, menu);
		// Returning true lets the inflated register menu be shown.
		return true;
	}

}
