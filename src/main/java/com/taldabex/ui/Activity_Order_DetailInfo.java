/*
 * Shows one order's details. onCreate finds the cost, address, transport, payment, bill, order
 * number, creation date, status and thcode views, and hides both quit buttons. It then starts
 * OrderListLoadThread and OrderDetailLoadThread, each given this activity and the "Onumber" extra
 * from the Intent. The handler field was built with this activity at construction, and
 * OrderDetailAdapter is created once both threads are running. getProductImageUrl is a static
 * thumbnail URL helper.
 */
package com.taldabex.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.pelvaro.bookshop.utils.ListViewForScrollView;
import com.yuetaowang.R;

import java.util.ArrayList;
import java.util.List;

public class Activity_Order_DetailInfo extends BaseActivity {

	protected List goodsList;
	
	ListViewForScrollView listView;
	protected List goodsListAlt;
	LinearLayout     thCodeLayout;
	TextView costView;
	TextView addressView, transportView, payView, billView;
	TextView totalCostView;
	TextView postCostView;

	TextView orderNumberView;
	TextView createDateView;
	TextView statusView;
	TextView thCodeView;
	Button quitButton, quitStatusButton;
	ScrollView scrollView;
	
	/**
	 * Created first thing after showLoading, with this activity; null before that.
	 */
	RefundSuccessHandler orderLoader=null;
	OrderDetailAdapter adapter;
	String isbn, publisher, pubdate, author;
	String goodsCode, title, price, qty, shelfAddress;
	
	List cartItems = new ArrayList();
	Handler handler = new OrderDetailHandler(this);
	
	/**
	 * A p_Url longer than two characters becomes the Thumbnail path ending in "-100.jpg"
	 * ("images/b.jpg" gives "images/Thumbnail/b-100.jpg"). Otherwise the URL uses p_Code plus
	 * "_100.jpg".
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
		setContentView(R.layout.activity_order_detail);
		showLoading();
		orderLoader = new RefundSuccessHandler(this);
			
        
        thCodeLayout=  (LinearLayout)this.findViewById(R.id.linearLayout_order_thcode);
        listView=(ListViewForScrollView) this.findViewById(R.id.cart_commit_listview);
           
        costView=(TextView) this.findViewById(R.id.textView_cost);
		
		addressView=(TextView) this.findViewById(R.id.tv_commit_address);
        transportView=(TextView) this.findViewById(R.id.tv_commit_transport);
        payView=(TextView) this.findViewById(R.id.tv_commit_pay);
        billView=(TextView) this.findViewById(R.id.tv_commit_bill);
        
        totalCostView=(TextView) this.findViewById(R.id.tv_total_cost);
        postCostView=(TextView) this.findViewById(R.id.tv_post_cost);
        
        orderNumberView=(TextView) this.findViewById(R.id.tv_order_number);
        createDateView=(TextView)this.findViewById(R.id.tv_order_credate);
        statusView=(TextView)this.findViewById(R.id.tv_order_status);
        thCodeView=(TextView)this.findViewById(R.id.tv_order_thcode);
        
        quitButton=(Button)this.findViewById(R.id.btn_order_quit);
        quitStatusButton=(Button)this.findViewById(R.id.btn_order_quit_status);
        // Both buttons start GONE, so the refund listener below only receives clicks once
        // quitButton is made visible again.
        quitButton.setVisibility(View.GONE);
        quitStatusButton.setVisibility(View.GONE);
       
        scrollView = (ScrollView)findViewById(R.id.act_solution_4_sv);
        
        quitButton.setOnClickListener(new RefundClickListener(this));
        
        Intent intent = getIntent();
		
		// The two threads run concurrently, so their work may finish in either order. If the
		// Intent lacks "Onumber", both threads receive null.
		new OrderListLoadThread(this,intent.getStringExtra("Onumber")).start();
		new OrderDetailLoadThread(this,intent.getStringExtra("Onumber")).start();
		adapter = new OrderDetailAdapter(this,this);
        
        // Returns the ScrollView to its top edge.
        scrollView.smoothScrollTo(0, 0); 
	}

	
}
