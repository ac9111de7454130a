/*
 * Cart screen that binds the five bottom tabs to the shared navigation listeners and routes the
 * market button to CartLoginClickListener. It puts a badge on the cart tab when the stored
 * BaseCartCount is a non-empty value other than "0".
 */
package com.taldabex.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Button;
import android.widget.RadioButton;

import com.yuetaowang.R;

public class CartActivity extends BaseActivity {
    private Button cartMarketButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_cart);
	    homeTab=(RadioButton)findViewById(R.id.radiobtn_home);
		classTab=(RadioButton)findViewById(R.id.radiobtn_class);
		cartTab=(RadioButton)findViewById(R.id.radiobtn_cart);
		userTab=(RadioButton)findViewById(R.id.radiobtn_user);
		moreTab=(RadioButton)findViewById(R.id.radiobtn_more);

		cartMarketButton=(Button)findViewById(R.id.cart_market);

		  //获取底部按钮的点击事件
        BackToMainListener hl=new BackToMainListener(this);
		homeTab.setOnClickListener(hl);

		ClassClickListener cl=new ClassClickListener(this);
		classTab.setOnClickListener(cl);

		CartClickListener catl=new CartClickListener(this);
		cartTab.setOnClickListener(catl);

		PersonalClickListener pl=new PersonalClickListener(this);
		userTab.setOnClickListener(pl);

		MoreClickListener ml=new MoreClickListener(this);
		moreTab.setOnClickListener(ml);

		cartMarketButton.setOnClickListener(new  CartLoginClickListener(this));

          SharedPreferences sharedPreferences = getApplicationContext()
				.getSharedPreferences("userinfo", Context.MODE_PRIVATE);

		// Read from the application context's userinfo preferences, the same file the other
		// screens read.
		String baseCartCount = sharedPreferences.getString("BaseCartCount", "");

		// For example, "2" shows a badge reading 2, while "" or "0" shows none.
		if (baseCartCount != null && !baseCartCount.equals("")&& !baseCartCount.equals("0")) {
			showTipView(cartTab,baseCartCount);
		}

	}
}
