/*
 * Sets up the unpaid-orders screen. onCreate loads its layout and calls showLoading. It binds the
 * five bottom tabs to their listeners and badges the cart tab from the "userinfo" preferences. It
 * then constructs NopayAdapter with this activity, looks up the order ListView and starts
 * NopayOrderDetailsThread. The handler field, built at construction with this activity, is the
 * other party the loader can reach.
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
import java.util.HashMap;
import java.util.List;

public class Activity_Order_Nopay extends BaseActivity {
	ListView orderListView;
	LayoutInflater inflater; 
	List<HashMap<String, String>> orderList = new ArrayList<HashMap<String, String>>();
	protected List goodsList;
	protected List<HashMap<String, String>> itemList;
	
	/**
	 * Exists from instance initialisation, before onCreate starts the loader thread.
	 */
	Handler handler = new NopayHandler(this);
	
	/**
	 * For a p_Url over two characters, returns the image-host URL with "Thumbnail/" after
	 * "images/", every ".jpg" removed and "-100.jpg" appended. Otherwise it returns the
	 * product-image URL for p_Code plus "_100.jpg". A null p_Url throws NullPointerException.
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
		setContentView(R.layout.activity_personal_order_nopay);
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
		
		// The tip shows only when the stored count is neither empty nor "0"; for example, "2" puts
		// a "2" badge on the cart tab.
		if(cartCount!=null && !cartCount.equals("") && !cartCount.equals("0") ){
			this.showTipView(cartTab,cartCount);
		}
		
		new NopayAdapter(this,this);
		orderListView = (ListView)findViewById(R.id.nopay_order_listview);  
		
		// The loader starts last, once the adapter and list view exist.
		new NopayOrderDetailsThread(this).start();
		
	}
  
}
