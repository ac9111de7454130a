/*
 * Displays a book query result list with sort headers and a load-more footer. onCreate binds the
 * views, gives each sort header its click listener, marks the default sort and starts a
 * ShavCodeLookupThread. Results come back through QueryResultHandler, and showResults attaches the
 * list adapter and the footer. onScroll tracks the scroll position and onScrollStateChanged
 * evaluates it, revealing the load-more button when the user stops at the end and totalCount
 * exceeds pageSize. totalItems, totalCount, sortOrder and sortDirection are package-private, so
 * the handler and listeners in this package can read and change them.
 */
package com.taldabex.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.yuetaowang.R;

import java.util.List;

public class QueryActivity extends BaseActivity implements OnScrollListener {
	TextView titleText,sqtyText,priceText,pubdateText,zongheText;
	ListView listView;
	View footerView;
	ProgressBar progressBar = null;
	Button loadMoreButton;
	ImageView sqtyUpArrow,priceUpArrow,pubdateUpArrow,sqtyDownArrow,priceDownArrow,pubdateDownArrow;
	private int lastVisibleIndex;
	private LinearLayout zongheLayout,sqtyLayout,priceLayout,pubdateLayout;
	ProgressBar loadMoreProgress;
	TextView loadMoreText;
	int totalItems;
	/**
	 * totalCount and pageSize are held as strings and parsed with Integer.parseInt wherever they
	 * are compared.
	 */
	String queryParam,totalCount,queryValue,selectedBcode,sortOrder,sortDirection;
	String pageSize = "10";
	/**
	 * Static, so one list is shared by every instance of this activity.
	 */
	static List resultList;
	LinearLayout sortLayout;
	com.pelvaro.bookshop.utils.BookListAdapter adapter;
	
	// 创建一个Handler对象  
	Handler handler = new QueryResultHandler(this);

	/**
	 * Adds footerView before setting the adapter and installs the item click listener;
	 * onScrollStateChanged later reveals the load-more button inside this footer.
	 */
	static void showResults(QueryActivity activity, List list) {
		activity.listView.setVisibility(View.VISIBLE);
		activity.listView.addFooterView(activity.footerView);
		activity.adapter = new com.pelvaro.bookshop.utils.BookListAdapter(activity, list);
		activity.listView.setAdapter(activity.adapter);
		activity.listView.setOnItemClickListener(new QueryResultItemClickListener(activity));
	}
    
	/**
	 * Clears every sort indicator by hiding all six arrows and greying all four labels; the caller
	 * then highlights the active one.
	 */
	protected final void resetSortViews(){
    	priceUpArrow.setVisibility(View.GONE);
    	priceDownArrow.setVisibility(View.GONE);
    	sqtyUpArrow.setVisibility(View.GONE);
    	sqtyDownArrow.setVisibility(View.GONE);
    	pubdateUpArrow.setVisibility(View.GONE);
    	pubdateDownArrow.setVisibility(View.GONE);
    	zongheText.setTextColor(getResources().getColor(R.color.blackhui));
    	sqtyText.setTextColor(getResources().getColor(R.color.blackhui));
    	priceText.setTextColor(getResources().getColor(R.color.blackhui));
    	pubdateText.setTextColor(getResources().getColor(R.color.blackhui));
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
        listView = (ListView)findViewById(R.id.listView);
        
        priceUpArrow = (ImageView)findViewById(R.id.img_price_up);
        priceDownArrow = (ImageView)findViewById(R.id.img_price_down);
        sqtyUpArrow = (ImageView)findViewById(R.id.img_sqty_up);
        sqtyDownArrow = (ImageView)findViewById(R.id.img_sqty_down);
        pubdateUpArrow = (ImageView)findViewById(R.id.img_pubdate_up);
        pubdateDownArrow = (ImageView)findViewById(R.id.img_pubdate_down);
        zongheText = (TextView)findViewById(R.id.txt_zhonghe);
        sqtyText = (TextView)findViewById(R.id.txt_sqty);
        priceText = (TextView)findViewById(R.id.txt_price);
        pubdateText = (TextView)findViewById(R.id.txt_pubdate);
        sortLayout = (LinearLayout)findViewById(R.id.layout_px);
        sortLayout.setVisibility(View.GONE);
        
        zongheLayout = (LinearLayout)findViewById(R.id.layout_zhonghe);
        priceLayout = (LinearLayout)findViewById(R.id.layout_price);
        sqtyLayout = (LinearLayout)findViewById(R.id.layout_sqty);
        pubdateLayout = (LinearLayout)findViewById(R.id.layout_pubdate);
        
        resetSortViews();
    	// The combined order is highlighted as the default, matching the TZONGH and ASC values set
    	// below.
    	zongheText.setTextColor(getResources().getColor(R.color.red));
        
        priceLayout.setOnClickListener(new PriceSortListener(this));
        
        sqtyLayout.setOnClickListener(new SalesQtySortListener(this));
        
        pubdateLayout.setOnClickListener(new PubDateSortListener(this));
        
        zongheLayout.setOnClickListener(new DefaultSortListener(this));
               
        footerView = getLayoutInflater().inflate(R.layout.listviewload, null);
		listView.setOnScrollListener(this);
		Intent intent=getIntent();
		// The query text arrives in the testIntent extra; queryValue is null when the extra is
		// absent.
		queryValue = intent.getStringExtra("testIntent");
        
        sortOrder = "TZONGH";
        sortDirection = "ASC";
        
		// Starts the count request with an empty keyword and category "4"; totalCount stays null until
		// it is set, and onScrollStateChanged parses it.
		ShavCodeLookupThread mst = new ShavCodeLookupThread(QueryActivity.this);
		mst.keyword = "";
		mst.category = "4";
		mst.start();
    }
    
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
    		final int visibleItemCount, int totalItemCount) {
    	
    	// Index of the last row on screen, for example first 5 with 6 visible gives 10; the footer
    	// counts as a row here.
    	lastVisibleIndex = firstVisibleItem + visibleItemCount - 1;

    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    	// Acts only when scrolling stops with the last visible index at or past totalItems, more
    	// results than one page, and the footer still hidden, so the button is set up once.
    	// Example: with pageSize 10, totalCount 25, totalItems 10 and rows 0 to 10 visible, 10 >=
    	// 10 and 10 < 25 hold, so the footer is shown.
    	if (lastVisibleIndex >= totalItems && Integer.parseInt(pageSize) < Integer.parseInt(totalCount)
    			&& scrollState == SCROLL_STATE_IDLE && footerView.getVisibility() == View.GONE) {
    		if(Integer.parseInt(totalCount) - Integer.parseInt(pageSize) > 0){
    			footerView.setVisibility(View.VISIBLE);
    		
    			// These views belong to footerView; findViewById reaches them through the activity
    			// once the footer is attached to the list.
    			loadMoreButton = (Button)findViewById(R.id.btn_loadmore);
    			loadMoreProgress = (ProgressBar)findViewById(R.id.progressBar2);
    			loadMoreText = (TextView)findViewById(R.id.loadmore_text);
    			loadMoreProgress.setVisibility(View.GONE);
    			loadMoreText.setVisibility(View.GONE);
    			loadMoreButton.setVisibility(View.VISIBLE);
        		LoadMoreListener mc = new LoadMoreListener(this);
        		loadMoreButton.setOnClickListener(mc);
    		}
    		else{
    			this.showToast("没有更多！");
    		}
    	}
    	


    }
}
