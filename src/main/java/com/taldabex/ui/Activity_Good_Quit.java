/*
 * Shows a refund request for one order. The order number and cost come from intent extras, a
 * non-selectable footer is added to the item list, and the submit button goes to a listener that
 * holds this activity. With a network connection, a background thread loads the order's items
 * using the order number; without one, a toast is shown and loading is dismissed. The refund state
 * comes from the Application object.
 */
package com.taldabex.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.pelvaro.bookshop.utils.Data;
import com.pelvaro.bookshop.utils.ListViewForScrollView;
import com.yuetaowang.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Activity_Good_Quit extends BaseActivity {
	String publisher;
	String author;
	String pubdate;
	String isbn;
	String shelfAddress;
	String title;
	String qty;
	String price;
	ListViewForScrollView cartListView;
	List<Map<String, Object>> lst = new ArrayList<Map<String, Object>>();
	List<Map<String, Object>> myCartList = new ArrayList<Map<String, Object>>();
	List<HashMap<String, String>> items = new ArrayList<HashMap<String, String>>();
	LinearLayout emptyCartLayout;
	private TextView costView;
	private TextView orderNumberView;
	RefundSuccessHandler dataHolder = null;
	private ScrollView scrollView;
	private Button quitButton;
	Handler handler = new QuitMessageHandler(this);
	EditText quitContentEdit;

	TextView quitQtyView;

	LayoutInflater inflater;

	View footerView;

	// 替换转义字符
	public static String escapeHtml(String str) {
		// The replacements run in order. "<" and ">" become entities, while "&quot;" and "&amp;"
		// turn back into plain characters, so "a<b &amp; c" gives "a&lt;b & c". Because the &amp;
		// step runs last, "&amp;lt;" ends as "&lt;" and never becomes "<".
		return str.replace("<", "&lt;").replace(">", "&gt;")
				.replace("&quot;", "\"").replace("&amp;", "&");
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_good_quit);
		cartListView = (ListViewForScrollView) findViewById(R.id.cart_listview);
		quitButton = (Button) findViewById(R.id.btn_order_quit);
		quitContentEdit = (EditText) findViewById(R.id.edit_quit_content);

		emptyCartLayout = (LinearLayout) findViewById(R.id.layout_emptycart);

		costView = (TextView) findViewById(R.id.tv_order_cost);
		orderNumberView = (TextView) findViewById(R.id.tv_order_number);
		Data data = (Data) getApplication();
		dataHolder = data.getRefundHandler();
		scrollView = (ScrollView) findViewById(R.id.scrollView1);

		SubmitQuitBillClickListener quitClickListener = new SubmitQuitBillClickListener(
				Activity_Good_Quit.this);
		quitButton.setOnClickListener(quitClickListener);
		Intent it = this.getIntent();
		String strOrderNum = it.getStringExtra("strOrderNum");
		// The extra carries a label in front of the number; removing "订单编号：" turns "订单编号：88123"
		// into "88123", which is then shown and used as the query parameter. The extra must be
		// present, or replace throws.
		strOrderNum = strOrderNum.replace("订单编号：", "");
		String strCost = it.getStringExtra("strCost");

		costView.setText(strCost);
		orderNumberView.setText(strOrderNum);

		footerView = getLayoutInflater().inflate(
				R.layout.bottomitem_order_quit, null);
		// The false flag makes the footer unselectable as a list item.
		cartListView.addFooterView(footerView, null, false);

		quitQtyView = (TextView) findViewById(R.id.tv_orderquit_qty);

		boolean bConnected = isNetworkConnected(getApplicationContext());
		if (!bConnected) {
			showToast("没有检查到网络,请核对你的网络连接！");
			dismissLoading();
		} else {
			DataLoadThread t = new DataLoadThread(Activity_Good_Quit.this);
			t.queryParam = strOrderNum;
			t.start();
		}
		scrollView.smoothScrollTo(0, 0);
	}

}
