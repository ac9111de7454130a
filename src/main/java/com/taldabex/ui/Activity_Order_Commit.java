/*
 * Builds the order confirmation screen. onCreate hides the pickup, extra and member-cost sections
 * and reads address, consignee, phone, payment and bill choices from the launching Intent, showing
 * the ones present. It wires a click listener to each section layout and to the commit button.
 * Goods, cart rows and order source come from the application-wide Data object, and the cart rows
 * with a non-empty "wseq" are summed into the totals shown. escapeHtml and getProductImageUrl are
 * static string helpers that need no instance.
 */
package com.taldabex.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.pelvaro.bookshop.utils.Data;
import com.pelvaro.bookshop.utils.ListViewForScrollView;
import com.yuetaowang.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Activity_Order_Commit extends BaseActivity {
	
	private LinearLayout   addressLayout, billLayout, payLayout, transportLayout, memberCostLayout,extraLayout;
	private Button commitButton;
	private ListViewForScrollView cartListView;
	TextView costView;
	TextView addressView, transportView, payView, billView;
	TextView totalCostView, postCostView, emoneyCostView, emoneyStoreView;
	TextView emoneyUseView;
	EditText remarkEdit;
	private ScrollView scrollView;
	
	private OrderCommitAdapter adapter;
	protected List goodsList;
	
	private String telPhone,address, consignee,payType, billType;
	
	/**
	 * Stays null until onCreate creates it with this activity.
	 */
	OrderCommitHandler orderLoader = null;
	List cartList = new ArrayList();
	Handler handler = new OrderCommitInfoHandler(this);
	
	/**
	 * Turns < and > into entities but turns &quot; and &amp; back into characters, e.g.
	 * "x&amp;y<z" gives "x&y&lt;z". A null str throws NullPointerException.
	 */
	public static String escapeHtml(final String str) {
		return str.replace("<", "&lt;").replace(">", "&gt;").replace("&quot;", "\"").replace("&amp;", "&");
	}
	
	/**
	 * Uses the same thumbnail rule as the other order screens. A p_Url over two characters is
	 * moved into the Thumbnail folder with a "-100.jpg" ending; otherwise p_Code plus "_100.jpg"
	 * is used.
	 */
	public static String getProductImageUrl(String p_Url,String p_Code)
	{
		String imageUrl;
		if(p_Url.length()>2) imageUrl = "http://image.shop.example/"+p_Url.replace("images/","images/Thumbnail/").replace(".jpg", "")+"-100.jpg";	
		else imageUrl = "http://www.shop.example/upload/productimg/"+p_Code+"_100.jpg";
		return imageUrl;
	}	
		
	 String totalText;
	 String postText;
	 String price;
	 String qty;
	 String memberCode;
	 String pubdate;
	 String shelfAddress;
	 String remarkText;
	 String isbn;
	 String publisher;
	 String author;
	 String goodsCode;
	 String title;
	 String promotions="";
	 /**
	  * Summed "yxcost" of the counted cart rows; stays 0 when no row is counted.
	  */
	 double totalAmount;
	 
	 LinearLayout addressLayoutAlt, pickupLayout;
     
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_order_commit);
		showLoading();
		
		// The pickup address block starts hidden, and extraLayout and memberCostLayout are hidden
		// a few lines below.
		pickupLayout = (LinearLayout) findViewById(R.id.layout_address_ziti);
		pickupLayout.setVisibility(View.GONE);
		extraLayout= (LinearLayout) findViewById(R.id.linearLayout1231);
		addressLayout=(LinearLayout) findViewById(R.id.linearLayout_address);
		billLayout=(LinearLayout) findViewById(R.id.linearLayout_bill);
		payLayout=(LinearLayout) findViewById(R.id.linearLayout_pay);
		transportLayout=(LinearLayout) findViewById(R.id.linearLayout_transport);
		addressLayoutAlt=(LinearLayout) findViewById(R.id.layout_address);
		memberCostLayout=(LinearLayout) findViewById(R.id.linearLayout_member_cost);
		commitButton = (Button) this.findViewById(R.id.btn_order_commit);		
		cartListView=(ListViewForScrollView) this.findViewById(R.id.cart_commit_listview);		
		costView=(TextView) this.findViewById(R.id.textView_cost);		
		addressView=(TextView) this.findViewById(R.id.tv_commit_address);
		transportView=(TextView) this.findViewById(R.id.tv_commit_transport);
		payView=(TextView) this.findViewById(R.id.tv_commit_pay);
		billView=(TextView) this.findViewById(R.id.tv_commit_bill);
		
		totalCostView=(TextView) this.findViewById(R.id.tv_total_cost);
		postCostView=(TextView) this.findViewById(R.id.tv_post_cost);

		emoneyStoreView=(TextView) this.findViewById(R.id.tv_emoney_store);
		emoneyCostView=(TextView) this.findViewById(R.id.tv_emoney_use_cost);
		emoneyUseView=(TextView) this.findViewById(R.id.tv_emoney_use);
		
		remarkEdit=(EditText) this.findViewById(R.id.edtt_remark);

		scrollView = (ScrollView)findViewById(R.id.act_solution_4_sv);  
			
		orderLoader = new OrderCommitHandler(this);
		extraLayout.setVisibility(View.GONE);
		memberCostLayout.setVisibility(View.GONE);
		Intent intent = getIntent();
		address = intent.getStringExtra("strAddress");
		consignee = intent.getStringExtra("strConsignee");
		telPhone = intent.getStringExtra("strTelPhone");
		payType = intent.getStringExtra("strPay");
		billType = intent.getStringExtra("strBill");

		commitButton.setOnClickListener(new OrderSubmitClickListener(this));
		// The address line is built only when strAddress is present, joining consignee, phone and
		// address with single spaces. When pay or bill type is absent, those views keep their
		// layout text.
		if(address!=null)addressView.setText(consignee+" "+telPhone+" "+address);
		if(payType!=null)payView.setText(payType);
		if(billType!=null)billView.setText(billType);
		emoneyCostView.setVisibility(View.GONE);

		addressLayout.setOnClickListener(new AddressShowClickListener(this));
		billLayout.setOnClickListener(new BillShowClickListener(this));
		payLayout.setOnClickListener(new PaySummaryClickListener(this));
		transportLayout.setOnClickListener(new TransportShowClickListener(this));
		memberCostLayout.setOnClickListener(new MemberPayClickListener(this));

		SharedPreferences sharedPreferences = this.getSharedPreferences("userinfo",	Activity.MODE_PRIVATE);
		// Any exception from decrypting the stored user code is printed, and onCreate carries on.
		try{
		  String keyStr = "supervisor";
		  String srcStr =sharedPreferences.getString("UserCode", "");      
		  CryptoUtil.decrypt(keyStr,srcStr);    
		}catch(Exception e){
		  e.printStackTrace();
		}

		// getApplication() is cast to Data, so the app's application class must be Data or a
		// subclass; otherwise ClassCastException ends onCreate.
		Data sessionData = (Data)getApplication();
		goodsList = sessionData.getGoodsList();
		cartList=sessionData.getCartList();
		postText=sessionData.getOrderSource();
		adapter = new OrderCommitAdapter(this,this);
		cartListView.setAdapter(adapter);
		cartListView.setOnItemClickListener(new BookItemClickListener(this));
        dismissLoading();
        double costTotal = 0.00;
        int count = cartList.size();

        // sum the cost and promotions of the items that have a "wseq"
        for(int i=0;i<count;i++){
              // A row with an empty "wseq" is skipped. A row with no "wseq" key makes get return
              // null, and length() then throws NullPointerException. "yxcost" must parse as a
              // double, or NumberFormatException is thrown.
              if( ((String)((HashMap)cartList.get(i)).get("wseq")).length()>0 ) {
                 costTotal += Double.parseDouble( (String)((HashMap)cartList.get(i)).get("yxcost") );
                 promotions += ((HashMap)cartList.get(i)).get("promotion");
           }
           // These display steps run on every pass, so after the loop the views show the final
           // running total. Counted rows with "yxcost" "12.5" and "7.5" give totalAmount 20.0,
           // totalCostView "￥20.00" and costView "￥20.00". With an empty cart they never run, and
           // the views keep their layout text.
           totalAmount = costTotal;
           DecimalFormat df = new DecimalFormat("#0.00");
           totalCostView.setText("￥"+df.format(Double.parseDouble(new Double(costTotal).toString())));
           postCostView.setText("￥0.00");
           // The grand total is the postage text just set, with "￥" stripped and parsed, plus
           // costTotal. Postage is "￥0.00" here, so the grand total equals the goods total.
           costView.setText("￥"+df.format(Double.parseDouble(postCostView.getText().toString().replace("￥",""))+costTotal));
		   // Keeps the displayed string, "￥" sign included.
		   totalText=costView.getText().toString();		  
        }
        // Re-stores the session order total in Double's string form, so "15" becomes "15.0". A
        // null or non-numeric stored total throws.
        sessionData.setOrderTotal(new Double(Double.parseDouble(sessionData.getOrderTotal())+0.00).toString());
        // Returns the ScrollView to its top edge once the content is set.
        scrollView.smoothScrollTo(0, 0);  
        dismissLoading();
	}
}
