/*
 * Pay-password check screen. It lays out the password field and wires the check button, the
 * find-password text and the address area to their listeners. It takes the order-commit handler
 * from the application object so the handler can be reached here. Any touch that no child view
 * handles closes the screen.
 */
package com.taldabex.ui;

import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvaro.bookshop.utils.Data;
import com.yuetaowang.R;

public class activity_commit_check extends BaseActivity {
	private Button checkButton;      
	private TextView findPwdView;  
	private LinearLayout addressLayout;	
	EditText paypwdInput;
	OrderCommitHandler orderCommitHandler = null;
	Handler handler;

	public activity_commit_check() {
		// The handler is created in the constructor, before onCreate, so it exists from the moment
		// the instance does.
		handler = new PayPasswordHandler(this);
	}
	
	public void exitbutton0(View v) {     //按钮事件监听
		this.finish();        
	}
	
	public void exitbutton1(View v) {     //按钮事件监听
		this.finish();        
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_commit_check);

		checkButton=(Button)findViewById(R.id.btn_check_user_paypwd);
		paypwdInput=(EditText)findViewById(R.id.edt_user_paypwd);
		findPwdView=(TextView)findViewById(R.id.tv_find_paypwd);
		// The application object must be a Data instance, or this cast throws ClassCastException.
		orderCommitHandler = ((Data)getApplication()).getOrderCommitHandler();      //接收跨越页面的静态变量
		checkButton.setOnClickListener(new PayPasswordSubmitClickListener(this));
		findPwdView.setOnClickListener(new FindPayPasswordClickListener(this));
		addressLayout=(LinearLayout)findViewById(R.id.commit_address_show);
		addressLayout.setOnClickListener(new CloseHintClickListener(this));
	}

	

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Activity.onTouchEvent receives only touches that no view consumed, so taps on the
		// controls do not close the screen.
		finish();
		return true;
	}

		
}
