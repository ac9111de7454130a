/*
 * Product detail screen. onCreate binds the views, reads the product code from the "cstrBcode"
 * extra and attaches the click listeners. It then starts background threads for quantity, goods
 * data, view history and a list load. Helper classes work on the package-private fields, such as
 * the views, productList, imageUrls and bitmapCache. loadImageUrls needs productList to be set
 * before it runs. The cart count badge is read from the "userinfo" preferences.
 */
package com.taldabex.ui;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.pelvaro.bookshop.utils.GalleryAdapter;
import com.yuetaowang.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GoodDetailActivity extends BaseActivity {	
	private Button buyButton;
	ImageView coverView;
	TextView titleView;
	TextView isbnView;
	TextView publisherView;
	TextView pubdateView;
	TextView authorView;
	TextView priceView;
	private Button qtyAddButton;
	private Button qtyMoveButton;

	private Button exitButton;
	private Button addCartButton;
	private Button qtyBuyButton;
	private Button hideQtyButton;
	private WebView qqWebView;
	TextView ytPriceView;
	TextView cartQtyView;
	TextView addressView;
	TextView stockInfoView;
	TextView cartEditQtyView;
	Gallery sameClassGallery;
	String bcode;
	private Button cartShowButton;
	ImageView contextUpImage;
	ImageView contextDownImage;

	private LinearLayout callManageLayout;
	private LinearLayout contextLayout;
	private LinearLayout favoriteContainer;
	private LinearLayout favoriteLayout;
	

	LinearLayout bottomWebviewLayout;

	RelativeLayout qtyChangeLayout;


	/**
	 * Holds decoded bitmaps; loadImageUrls stores the default cover under "background_non_load".
	 */
	public HashMap bitmapCache = new HashMap();
	/**
	 * One URL per productList entry, in the same order, appended by loadImageUrls.
	 */
	List imageUrls = new ArrayList();
	List relatedList = new ArrayList();
	int selectedIndex = 0;
	List cartList = new ArrayList();
	List<HashMap<String, String>> historyList = new ArrayList<HashMap<String, String>>();
	List productList;
	WebView contentWebView;
	/**
	 * Starting purchase quantity, kept as text.
	 */
	String defaultQty = "1";


	String author;
	String title;
	String coverPath;
	String price;
	String qty;
	String goodsCode;
	String shelfAddress;
	
	String promoInfo;
	String promoPrice;

	String isbn;
	String publisher;
	String pubdate;




	/**
	 * Turns < and > into entities, and turns &quot; and &amp; back into plain characters. The
	 * steps run in this order, so "&amp;lt;" comes out as "&lt;".
	 */
	public static String htmlEscape(String s) {
		s = s.replace("<", "&lt;");
		s = s.replace(">", "&gt;");
		s = s.replace("&quot;", "\"");
		s = s.replace("&amp;", "&");
		return s;
	}

	// 缓存默认封面，并为每个商品生成封面图片地址
	static void loadImageUrls(GoodDetailActivity activity) {
		// Decodes the bundled placeholder cover once, before any product URL is built.
		Bitmap bitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.bookpic3);
		activity.bitmapCache.put("background_non_load", bitmap);
		int size = activity.productList.size();
		for (int i = 0; i < size; i++) {
			// A null COVERPAPER would throw a NullPointerException at the length check below.
			String coverPaper = (String) ((HashMap) activity.productList.get(i)).get("COVERPAPER");
			String productId = (String) ((HashMap) activity.productList.get(i)).get("productid");
			// A cover path longer than 2 characters gets "images/" swapped for "images/Thumbnail/"
			// and every ".jpg" removed, then "-350.jpg" added. So "images/a.jpg" becomes
			// "images/Thumbnail/a-350.jpg". Shorter paths fall back to the product id plus
			// "_350.jpg".
			activity.imageUrls.add(coverPaper.length() > 2
					? "http://image.shop.example/" + coverPaper.replace("images/", "images/Thumbnail/").replace(".jpg", "")
					+ "-350.jpg" : "http://www.shop.example/upload/productimg/" + productId + "_350.jpg");
		}
	}

	/**
	 * Each call starts a new thread running ImagePreloadTask, with nothing to stop repeated calls
	 * from running side by side.
	 */
	static void startDetailThread(GoodDetailActivity activity) {
		ImagePreloadTask runnable = new ImagePreloadTask(activity);
		new Thread(runnable).start();
	}
	
    GalleryAdapter dataStore;
	private ScrollView scrollView;
	Handler messageHandler = new GoodDetailMessageHandler(this);

	/**
	 * Redraws the cart badge from the stored "BaseCartCount" text.
	 */
	protected final void refreshCartCount(){
       // With no tip view yet, any non-empty count is shown, "0" included. With a tip view, the
       // old one is hidden first and "0" is skipped.
       if(tipView==null){
    	   String s =getApplicationContext().getSharedPreferences("userinfo",MODE_PRIVATE).getString("BaseCartCount", "");
    	   if((s!=null)&&(!s.equals(""))){
     	      
    		   showTipShake(cartShowButton,s);
     	   }
       }else{
    	   tipView.hide();
           String s =getApplicationContext().getSharedPreferences("userinfo",MODE_PRIVATE).getString("BaseCartCount", "");
    	   if((s!=null)&&(!s.equals(""))){
    		   if (!s.equals("0")) {			
    			   
    			   showTipShake(cartShowButton,s);
			}
    	   }
       }   	
	}
	
	/**
	 * Created with the field, so it is bound to this activity before onCreate runs.
	 */
	Handler cartHandler=new GoodDetailUpdateHandler(this);

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_good_detail1);
		sameClassGallery=(Gallery)this.findViewById(R.id.gallery_sameclass_goods);
		scrollView = (ScrollView)findViewById(R.id.scrollView1);
		favoriteContainer = (LinearLayout) this.findViewById(R.id.lay_favorite);
		contextLayout = (LinearLayout)findViewById(R.id.layout_context);	
		bottomWebviewLayout = (LinearLayout) this
				.findViewById(R.id.layout_bottom_webview);
		favoriteLayout = (LinearLayout) findViewById(R.id.layout_favorite);
		callManageLayout = (LinearLayout) findViewById(R.id.layout_callmanage);
		qtyChangeLayout=(RelativeLayout)findViewById(R.id.rel_qtychange);
		// The quantity editor and the call panel start hidden and are shown later by their click
		// handlers.
		qtyChangeLayout.setVisibility(View.GONE);
		callManageLayout.setVisibility(View.GONE);
		cartShowButton = (Button) this.findViewById(R.id.btn_cart_show);
		contextUpImage = (ImageView) this.findViewById(R.id.img_context_up);
		contextDownImage = (ImageView) this.findViewById(R.id.img_context_down);
		bcode = "";
		//从上一页传过来的bookCode
		bcode=this.getIntent().getStringExtra("cstrBcode");

		titleView = (TextView) this.findViewById(R.id.vaule_title);
		isbnView = (TextView) this.findViewById(R.id.value_isbn);
		publisherView = (TextView) this.findViewById(R.id.value_publisher);
		pubdateView = (TextView) this.findViewById(R.id.value_pubdate);
		authorView = (TextView) this.findViewById(R.id.value_author);
		priceView = (TextView) this.findViewById(R.id.value_price);
		ytPriceView = (TextView) this.findViewById(R.id.value_ytprice);
		cartQtyView = (TextView) this.findViewById(R.id.value_clqty);
		addressView = (TextView) this.findViewById(R.id.value_address);
		stockInfoView = (TextView) this.findViewById(R.id.vaule_yxinfo);
		cartEditQtyView = (TextView) this.findViewById(R.id.cartedititem_qty);
		buyButton = (Button) this.findViewById(R.id.btn_buy);
		addCartButton = (Button) this.findViewById(R.id.btn_add_cart);
		qtyMoveButton=(Button)findViewById(R.id.btn_qtymove);
		qtyAddButton=(Button)findViewById(R.id.btn_qty_add);
		qtyBuyButton=(Button)findViewById(R.id.btn_qty_buy);
		hideQtyButton=(Button)findViewById(R.id.btn_hideqty);
		exitButton=(Button)findViewById(R.id.good_detail_exit);
		exitButton.setOnClickListener(new FinishClickListener(this));
		QtyLoadThread qtyLoadThread = new QtyLoadThread(this);
		// The code is set on the thread before start() so the thread sees it when it runs.
		qtyLoadThread.productCode = bcode;
		qtyLoadThread.start();
		
		AddFavoriteClickListener checkClickListener = new AddFavoriteClickListener(this);
		favoriteLayout.setOnClickListener(checkClickListener);
		addCartButton.setOnClickListener(new AddToCartClickListener(this));
		buyButton.setOnClickListener(new ShowViewClickListener(this));
		callManageLayout.setOnClickListener(new OpenCallManagerClickListener(this));
		contextLayout
				.setOnClickListener(new ToggleViewClickListener(this));
		qtyBuyButton.setOnClickListener(new BuyClickListener(this));
		hideQtyButton.setOnClickListener(new ResetQuantityClickListener(this));
		qtyAddButton.setOnClickListener(new IncrementClickListener(this));
		qtyMoveButton.setOnClickListener(new DecrementClickListener(this));
		
		// Alpha is 0 to 255, so 150 leaves the background about 59% opaque.
		favoriteContainer.getBackground().setAlpha(150);// 0~255透明度值
		favoriteContainer.invalidate();
		contextUpImage.setVisibility(View.GONE);
		
		GoodsLoadThread goodsLoadThread = new GoodsLoadThread(this);
		goodsLoadThread.goodsCode = bcode;

		goodsLoadThread.start();

		CartClickListener cartClickListener = new CartClickListener(this);
		cartShowButton.setOnClickListener(cartClickListener);
		SharedPreferences sharedPreferences = getApplicationContext()
		.getSharedPreferences("userinfo", Activity.MODE_PRIVATE);
        String cartCount = sharedPreferences.getString("BaseCartCount", "");  
		String userCode="";
		// If decryption throws, userCode stays "" and the history entry is sent under the guest
		// label.
		try {
			userCode=CryptoUtil.decrypt("supervisor",sharedPreferences.getString("UserCode", ""));
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		// Both branches start the same thread; only the user code differs.
		if(userCode.length()>0){
			AddHistoryWatchThread submitThread = new AddHistoryWatchThread(this);
			submitThread.userCode = userCode;
			submitThread.goodCode = bcode;
			submitThread.start();
		}else{
			AddHistoryWatchThread submitThread = new AddHistoryWatchThread(this);
			submitThread.userCode = "游客";
			submitThread.goodCode = bcode;
			submitThread.start();				
		}

		new LoadShaListThread(this).start();
		// The badge shows only for a count that is neither empty nor "0".
		if((cartCount!=null)&&(!cartCount.equals(""))){
			if (!cartCount.equals("0")) {			
				
				showTipView(cartShowButton,cartCount);
			}
		}
		qqWebView = (WebView)findViewById(R.id.WebView_QQ);	
		qqWebView.getSettings().setJavaScriptEnabled(true);
		qqWebView
				.loadUrl("http://www.shop.example/tshop/QQFW.ASPX");
		qqWebView.requestFocus();
		contentWebView = (WebView) findViewById(R.id.content_webview);
		contentWebView.getSettings().setJavaScriptEnabled(true);
		// The product code is appended as the t5 query value, so a null code is sent as the text
		// "null".
		contentWebView
				.loadUrl("http://www.shop.example/TSHOP/LR.ASPX?t5="
						+ bcode);
		contentWebView.requestFocus();
		contentWebView
				.setWebViewClient(new UrlOverrideWebViewClient(this));
		// Both the description page and its container stay hidden until the user opens them.
		contentWebView.setVisibility(View.GONE);
		bottomWebviewLayout.setVisibility(View.GONE);
		// Runs last so the screen opens scrolled to the top after all views are set.
		scrollView.smoothScrollTo(0, 0);
	}

}
