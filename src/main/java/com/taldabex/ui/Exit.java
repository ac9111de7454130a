/*
 * Small activity that closes itself through several paths: any touch event it receives, either of
 * the two public View handlers, or ExitClickListener on the action_settings layout. The two
 * handlers have the signature Android uses for onClick attributes in layouts.
 */
package com.taldabex.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.yuetaowang.R;

public class Exit extends Activity {

	public void exitbutton0(View v) {



		finish();

	}

	public void exitbutton1(View v) {
		finish();
	}

	private LinearLayout actionLayout;
	/**
	 * 活动被创建时调用
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// 指定该活动使用的布局文件
		setContentView(R.layout.activity_address_showitem);
		actionLayout=(LinearLayout)findViewById(R.id.action_settings);
		actionLayout.setOnClickListener(new ExitClickListener(this));

	}

	/**
	 * Returning true consumes the event. Any touch that reaches the activity rather than a child
	 * view closes it.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event){
		finish();
		return true;
	}
}
