/*
 * Sets up an order list screen. onCreate loads the all-orders layout and calls showLoading. It
 * then binds the five bottom tabs (home, class, cart, user, more) to their click listeners and
 * badges the cart tab with a count read from the "userinfo" preferences. Last, it starts
 * LoadOrderDetailsThread, so no order data is fetched in onCreate itself. The thread and the
 * handler field both receive this activity. getProductImageUrl is a static helper that maps a
 * stored image path or a product code to a thumbnail URL.
 */
package com.taldabex.ui;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.widget.ListView;
import android.widget.RadioButton;

import com.yuetaowang.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Activity_Order_All extends BaseActivity {
	ListView listView;
	LayoutInflater inflater; 

	protected List goodsList;
	protected List<HashMap<String, String>> orderList;
	
	List<HashMap<String, String>> cartList = new ArrayList<HashMap<String, String>>();
	/**
	 * Built at instance initialisation, before onCreate runs, and given this activity.
	 */
	Handler handler = new OrderAllHandler(this);
	
	/**
	 * When p_Url is longer than two characters, builds a URL on the shop's image host: it inserts
	 * "Thumbnail/" after "images/", strips every ".jpg" and appends "-100.jpg", so "images/a.jpg"
	 * becomes "images/Thumbnail/a-100.jpg". Shorter paths fall back to p_Code followed by
	 * "_100.jpg". A null p_Url throws NullPointerException.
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
		setContentView(R.layout.activity_personal_order_all);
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
		// The badge appears only for a stored count that is neither empty nor "0". With "3"
		// stored, the cart tab gets a "3" tip; a missing key yields "" and no tip.
		if(cartCount!=null && !cartCount.equals("") && !cartCount.equals("0") ){
			this.showTipView(cartTab,cartCount);
		}
				
		listView = (ListView)findViewById(R.id.allorder_listview);  
		 
		// Started after every view lookup and listener is in place.
		new LoadOrderDetailsThread(this).start();		
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {  
		return true;
	}
	
  
}
