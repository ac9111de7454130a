package com.taldabex.ui;

import android.os.Bundle;

import com.yuetaowang.R;

/**
 * 银行/邮局汇款说明: a static page, opened from the bank/post layout of the pay screens.
 */
public class Activity_bank_post extends BaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bank_post);
	}
}
