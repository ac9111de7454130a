/*
 * Shows the books found for one barcode, with no sorting and no paging. onCreate binds the views,
 * hides the sort bar, prepares a MarketingService and a SimpleAdapter, and passes the barcode from
 * the testIntent extra to a BcodeQueryThread. Results return through BcodeResultHandler, and
 * showResults installs a BookListAdapter with the footer and the item click listener.
 */
package com.taldabex.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.pelvaro.bookshop.utils.MarketingService;
import com.yuetaowang.R;

import java.util.List;

public class QueryActivityBcode extends BaseActivity {
	TextView titleText;
	TextView codeTitleText;
	ListView listView;
	View footerView;
	ProgressBar progressBar = null;
	List dataList;
	int totalItems;
	private LinearLayout sortLayout;
	String queryValue;
	SimpleAdapter simpleAdapter;
	
	com.pelvaro.bookshop.utils.MarketingService helper;
    
	com.pelvaro.bookshop.utils.BookListAdapter adapter;
	
	// 创建一个Handler对象  
	Handler handler = new BcodeResultHandler(this);

	static void handlePosition(QueryActivityBcode activity, int position) {}

	/**
	 * Records the number of results in totalItems.
	 */
	static void updateCount(QueryActivityBcode activity, int count) {
		activity.totalItems = count;
	}

	/**
	 * Replaces any earlier adapter with a BookListAdapter over list; in this class the list is
	 * made visible only here.
	 */
	static void showResults(QueryActivityBcode activity, List list) {
		activity.listView.setVisibility(View.VISIBLE);
		activity.listView.addFooterView(activity.footerView);
		activity.adapter = new com.pelvaro.bookshop.utils.BookListAdapter(activity, list);
		activity.listView.setAdapter(activity.adapter);
		activity.listView.setOnItemClickListener(new BcodeItemClickListener(activity));
	}

    @Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_query);
        
        LayoutInflater inflater = getLayoutInflater(); 
        View base = inflater.inflate(R.layout.activity_main,null);
        View updateView = inflater.inflate(R.layout.activity_update,null);
        
        progressBar = (ProgressBar) findViewById(R.id.progressBar1);
        titleText = (TextView)findViewById(R.id.textView1);
        codeTitleText = (TextView)findViewById(R.id.tv_querycodetitle);
        sortLayout = (LinearLayout)findViewById(R.id.layout_px);
        // The sort bar stays hidden, and this screen attaches no sort listeners.
        sortLayout.setVisibility(View.GONE);
        
        listView = (ListView)findViewById(R.id.listView);
        
        helper = new MarketingService();
        footerView = getLayoutInflater().inflate(R.layout.listviewload, null);
        // Each row maps the TITLE, PLUCODE, PUBLISHER, PUBDATE and PRICE keys, in that order, to
        // the matching text views of adapter_itemnew.
        simpleAdapter = new SimpleAdapter(QueryActivityBcode.this,dataList,R.layout.adapter_itemnew,
				new String[]{"TITLE","PLUCODE","PUBLISHER","PUBDATE","PRICE"},
				new int[]{R.id.txt_Title,R.id.txt_Bcode,R.id.txt_Publisher,R.id.txt_Pubdate,R.id.txt_Price}); 
		Intent intent=getIntent();
		String barcode = intent.getStringExtra("testIntent");
        
		// When the extra is missing, the thread receives a null barcode.
		BcodeQueryThread mst = new BcodeQueryThread(QueryActivityBcode.this);
    	mst.barcode = barcode;
    	mst.start();
    }
}
