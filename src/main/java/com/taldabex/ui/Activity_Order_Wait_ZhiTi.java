/*
 * Sets up the screen for orders awaiting pickup. onCreate loads its layout and calls showLoading.
 * It binds the five bottom tabs to their click listeners and shows the stored cart count as a tip
 * on the cart tab when it is non-empty and not "0". It then constructs OrderItemAdapter with this
 * activity, finds the order ListView and starts LoadPickupOrderDetailsThread. The raw List fields
 * and the OrderWaitHandler field belong to this activity and are reachable from the objects it is
 * passed to.
 */
package com.taldabex.ui;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.widget.ListView;
import android.widget.RadioButton;

import com.yuetaowang.R;

import java.util.ArrayList;
import java.util.List;

public class Activity_Order_Wait_ZhiTi extends BaseActivity {
	ListView orderListView;
	LayoutInflater inflater; 
	List orderList = new ArrayList();
	protected List goodsList;
	protected List itemList;
	
	/**
	 * Built at instance initialisation with this activity, before any loader runs.
	 */
	Handler handler = new OrderWaitHandler(this);
	
	/**
	 * When p_Url has more than two characters, the URL is the image-host path with "Thumbnail/"
	 * inserted and "-100.jpg" replacing ".jpg". Otherwise it is p_Code followed by "_100.jpg".
	 */
	public static String getProductImageUrl(String p_Url,String p_Code)
	{
		String imageUrl;
		if(p_Url.length()>2) imageUrl = "http://image.shop.example/"+p_Url.replace("images/","images/Thumbnail/").replace(".jpg", "")+"-100.jpg";	
		else imageUrl = "http://www.shop.example/upload/productimg/"+p_Code+"_100.jpg";
		return imageUrl;
	}	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_personal_order_wait_zhiti);
		showLoading();
		  
		homeTab = (RadioButton) this.findViewById(R.id.radiobtn_home);
		classTab = (RadioButton) this.findViewById(R.id.radiobtn_class);
		cartTab = (RadioButton) this.findViewById(R.id.radiobtn_cart);
		userTab = (RadioButton) this.findViewById(R.id.radiobtn_user);
		moreTab = (RadioButton) this.findViewById(R.id.radiobtn_more);

		BackToMainListener homeListener = new BackToMainListener(this);
		homeTab.setOnClickListener(homeListener);
		
		ClassClickListener classTabListener = new ClassClickListener(this);
		classTab.setOnClickListener(classTabListener);

		CartClickListener cartTabListener = new CartClickListener(this);
		cartTab.setOnClickListener(cartTabListener);

		PersonalClickListener userTabListener = new PersonalClickListener(this);
		userTab.setOnClickListener(userTabListener);

		MoreClickListener moreTabListener = new MoreClickListener(this);
		moreTab.setOnClickListener(moreTabListener);
		
		String cartCount="";		
		SharedPreferences sharedPreferences = this.getApplicationContext().getSharedPreferences("userinfo",Activity.MODE_PRIVATE);
		
		cartCount = sharedPreferences.getString("BaseCartCount", ""); 
		
		// The tip is skipped for an empty or "0" count, so a fresh install with no stored key
		// shows none.
		if(cartCount!=null && !cartCount.equals("") && !cartCount.equals("0") ){
			this.showTipView(cartTab,cartCount);
		}
		
		new OrderItemAdapter(this,this);
		orderListView = (ListView)findViewById(R.id.nopay_order_listview);  
		 
		// Started after every view and listener is set up.
		new LoadPickupOrderDetailsThread(this).start();
	}

	
}
