/*
 * Home screen: it fills a banner gallery from the application's banner list and several cover
 * galleries from product lists, loading covers on worker threads. Each cover group follows one
 * pattern. A build method seeds its cache with a placeholder bitmap under "background_non_load"
 * and turns each product into a 350-pixel cover URL. A start method runs a preload runnable on a
 * new thread. onCreate starts the list-loading threads, wires the tab and shortcut buttons and
 * schedules a repeating timer task, which onDestroy cancels.
 */
package com.taldabex.ui;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.Gallery;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RadioButton;

import com.pelvaro.bookshop.utils.AppConfig;
import com.pelvaro.bookshop.utils.Data;
import com.pelvaro.bookshop.utils.GalleryAdapter;
import com.pelvaro.bookshop.utils.BannerGalleryAdapter;
import com.pelvaro.bookshop.utils.UpdateChecker;
import com.yuetaowang.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * @see - 首页
 */
public class MainActivity extends BaseActivity {

	// main
	ImageButton queryTitleButton;
	Gallery bannerGallery;
	private ListView resultList;
	private ImageButton promotionButton;
	Gallery promotionGallery;
	private ImageButton classButton;
	private ImageButton orderQueryButton;
	private ImageButton attentionButton;
	private ImageButton isbnScanButton;
	private ImageButton historyButton;
	private LinearLayout promotionLayout;
	Gallery thirdGallery;
	Gallery secondGallery;
	// 进度
	ProgressBar loadingBar = null;

	/*******************************************/
	EditText searchInput;
	String searchText;

	GalleryAdapter listAdapterTwo;
	/**
	 * One adapter per gallery; galleryAdapter serves the banner gallery built from adImageUrls.
	 */
	GalleryAdapter listAdapterOne;
	GalleryAdapter listAdapterThree;
	BannerGalleryAdapter galleryAdapter;

	String bookTitle;
	String bookCode;
	String bookIsbn;
	String bookAuthor;
	String bookCover;
	String bookPrice;
	String bookName;
	String bookDate;
	String bookPublisher;
	String bookSeries;

	/*******************************************/
	// 为了性能而不是每次refresh都需要去下载，先把下载的保存到map中。
	public HashMap thirdCoverCache = new HashMap();
	public HashMap secondCoverCache = new HashMap();
	public HashMap firstCoverCache = new HashMap();
	public HashMap promoCoverCache = new HashMap();
	/**
	 * URL lists run parallel to the product lists: index i of firstCoverUrls belongs to item i of
	 * firstProductList, because the build methods append in list order.
	 */
	List thirdCoverUrls = new ArrayList();
	List promoCoverUrls = new ArrayList();
	List firstCoverUrls = new ArrayList();
	List extraCoverUrls = new ArrayList();
	List secondCoverUrls = new ArrayList();
	List fourthCoverUrls = new ArrayList();
	List adImageUrls = new ArrayList();
	List fifthCoverUrls = new ArrayList();
	int adIndex = 0;
	int productIndex = 0;
	int classIndex = 0;
	int promoIndex = 0;
	/******************************************/
	List adList;
	/**
	 * Each map is read by the keys COVERPAPER and productid when cover URLs are built.
	 */
	List<HashMap<String, String>> firstProductList;
	List<HashMap<String, String>> secondProductList;
	List<HashMap<String, String>> thirdProductList;

	int refreshCount = 0;

	// 返回键监听事件
	@Override
	public void onBackPressed() {
		// Back first closes the search result list if it is showing; only when it is hidden does
		// it ask before exiting.
		if (resultList.getVisibility() == View.VISIBLE) {
			resultList.setVisibility(View.GONE);
		} else {
			new AlertDialog.Builder(this).setTitle("确认").setMessage("确定退出图书系统吗？")
					.setPositiveButton("是", new ExitDialogClickListener(this))
					.setNegativeButton("否", null).show();
		}
	}

	// 根据封面路径或商品编号拼出封面地址
	private static String buildCoverUrl(String cover, String productId) {
		String url = "";
		// 使用350像素的缩略图
		if (cover.length() > 2) {
			// Example: cover "images/a1.jpg" becomes "images/Thumbnail/a1" after both replaces,
			// and the result is the image host followed by "images/Thumbnail/a1-350.jpg".
			cover = cover.replace("images/", "images/Thumbnail/");
			cover = cover.replace(".jpg", "");
			url = "http://image.shop.example/" + cover + "-350.jpg";
		} else {
			// Example: product id "123" with an empty cover yields the upload path ending in
			// "123_350.jpg".
			url = "http://www.shop.example/upload/productimg/" + productId
					+ "_350.jpg";
		}
		return url;

	}

	// 轮播界面图片
	final void loadAdImages() {
		Bitmap bitmap = BitmapFactory.decodeResource(this.getResources(),
				R.drawable.bookpic3);
		// getBannerList may return null; then no URLs are added and onCreate skips the banner
		// adapter.
		adList = ((Data) this.getApplication()).getBannerList();
		if (adList != null) {
			for (int i = 0, length = adList.size(); i < length; i++) {
				HashMap adMap = (HashMap) adList.get(i);
				// Each banner's image address comes from its id alone: id "7" gives the ad upload
				// path ending in "7.jpg".
				String url = "http://www.shop.example/upload/ad/"
						+ (String) adMap.get("id") + ".jpg";
				adImageUrls.add(url);
			}
		}
	}

	// 启动第一组封面下载
	static void startFirstCoverLoad(MainActivity activity) {
		// Each call starts a new, independent thread with the activity as its only input.
		PreloadTertiaryListRunnable task = new PreloadTertiaryListRunnable(activity);
		new Thread(task).start();
	}

	// 生成第一组封面地址
	static void buildFirstCoverUrls(MainActivity activity) {
		Bitmap bitmap = BitmapFactory.decodeResource(activity.getResources(),
				R.drawable.bookpic3);
		// Seeds the cache with the bundled placeholder under a fixed key before any URL is listed.
		activity.firstCoverCache.put("background_non_load", bitmap);
		// Requires firstProductList to be set first. URLs are appended, so a second call adds
		// every URL again.
		for (int i = 0, length = activity.firstProductList.size(); i < length; i++) {
			HashMap product = (HashMap) activity.firstProductList.get(i);
			activity.firstCoverUrls.add(buildCoverUrl((String) product.get("COVERPAPER"),
					(String) product.get("productid")));
		}
	}

	// 启动第二组封面下载
	static void startSecondCoverLoad(MainActivity activity) {
		PreloadSecondaryListRunnable task = new PreloadSecondaryListRunnable(activity);
		new Thread(task).start();
	}

	// 生成第二组封面地址
	static void buildSecondCoverUrls(MainActivity activity) {
		Bitmap bitmap = BitmapFactory.decodeResource(activity.getResources(),
				R.drawable.bookpic3);
		activity.secondCoverCache.put("background_non_load", bitmap);
		// Same steps as buildFirstCoverUrls, using secondProductList, secondCoverCache and
		// secondCoverUrls.
		for (int i = 0, length = activity.secondProductList.size(); i < length; i++) {
			HashMap product = (HashMap) activity.secondProductList.get(i);
			activity.secondCoverUrls.add(buildCoverUrl((String) product.get("COVERPAPER"),
					(String) product.get("productid")));
		}
	}

	// 启动第三组封面下载
	static void startThirdCoverLoad(MainActivity activity) {
		PreloadQuaternaryListRunnable task = new PreloadQuaternaryListRunnable(activity);
		new Thread(task).start();
	}

	// 生成第三组封面地址
	static void buildThirdCoverUrls(MainActivity activity) {
		Bitmap bitmap = BitmapFactory.decodeResource(activity.getResources(),
				R.drawable.bookpic3);
		activity.thirdCoverCache.put("background_non_load", bitmap);
		// Same steps as buildFirstCoverUrls, using thirdProductList, thirdCoverCache and
		// thirdCoverUrls.
		for (int i = 0, length = activity.thirdProductList.size(); i < length; i++) {
			HashMap product = (HashMap) activity.thirdProductList.get(i);
			activity.thirdCoverUrls.add(buildCoverUrl((String) product.get("COVERPAPER"),
					(String) product.get("productid")));
		}
	}

	// 启动特价封面下载
	static void startPromotionCoverLoad(MainActivity activity) {
		PreloadPrimaryListRunnable task = new PreloadPrimaryListRunnable(activity);
		new Thread(task).start();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		// A missing network only produces a toast; setup continues and the loader threads still
		// start.
		if (!isNetworkConnected(this.getApplicationContext())) {
			showToast("没有检查到网络连接！");
		}

		SharedPreferences userinfo = getSharedPreferences("userinfo", MODE_PRIVATE);
		String usercode;
		try {
			usercode = userinfo.getString("UserCode", "");
			String user_supervisor = "supervisor";
			CryptoUtil.encrypt(user_supervisor, usercode);
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		// When no user id is known or the user type is unset, the id is restored from the VCODE
		// preference and LoadUserVcodeThread is started.
		if (AppConfig.getUserId().equals("0") || AppConfig.getUserType() == null) {
			AppConfig.setUserId(userinfo.getString("VCODE", ""));
			LoadUserVcodeThread detailThread = new LoadUserVcodeThread(this);
			detailThread.start();
		}
		promotionLayout = (LinearLayout) findViewById(R.id.layout_tejia);
		loadingBar = (ProgressBar) findViewById(R.id.progressBar1);
		queryTitleButton = (ImageButton) findViewById(R.id.btnQueryTitle);
		homeTab = (RadioButton) findViewById(R.id.radiobtn_home);
		classTab = (RadioButton) findViewById(R.id.radiobtn_class);
		cartTab = (RadioButton) findViewById(R.id.radiobtn_cart);
		userTab = (RadioButton) findViewById(R.id.radiobtn_user);
		moreTab = (RadioButton) findViewById(R.id.radiobtn_more);
		resultList = (ListView) findViewById(R.id.listView);

		bannerGallery = (Gallery) findViewById(R.id.gallery);
		secondGallery = (Gallery) findViewById(R.id.gallerysecond);
		thirdGallery = (Gallery) findViewById(R.id.gallerythird);
		promotionGallery = (Gallery) findViewById(R.id.gallerytejia);
		searchInput = (EditText) findViewById(R.id.editText1);
		searchInput.setOnEditorActionListener(new SearchEditorActionListener(this));
		promotionButton = (ImageButton) findViewById(R.id.index_promotion_btn);
		classButton = (ImageButton) findViewById(R.id.index_class_btn);
		orderQueryButton = (ImageButton) findViewById(R.id.index_order_query_btn);
		attentionButton = (ImageButton) findViewById(R.id.index_myattention_btn);
		isbnScanButton = (ImageButton) findViewById(R.id.index_isbnscan_btn);
		historyButton = (ImageButton) findViewById(R.id.index_history_btn);

		loadAdImages();
		// The banner adapter and its listeners are attached only when a banner list exists; the
		// adapter receives promoCoverCache for its bitmaps.
		if (adList != null) {
			galleryAdapter = new BannerGalleryAdapter(adImageUrls, this, promoCoverCache, adList);
			bannerGallery.setAdapter(galleryAdapter);
			bannerGallery.setOnItemClickListener(new ListClickRebindListener(this));
			bannerGallery.setOnItemSelectedListener(new MainListSelectListener(this));
		}
		// These threads run alongside BootstrapThread. Each finishes independently.
		LoadRecommendListThread alsoBuyThread = new LoadRecommendListThread(this);
		// Each thread gets its own keyword string; both start before BootstrapThread, and none of
		// them is waited on.
		alsoBuyThread.keyword = "1";
		alsoBuyThread.start();
		LoadTopListThread classBooksThread = new LoadTopListThread(this);
		classBooksThread.keyword = "2";
		classBooksThread.start();
		BootstrapThread detailThread = new BootstrapThread(this);
		detailThread.start();

		BackToMainListener homeListener = new BackToMainListener(this);
		homeTab.setOnClickListener(homeListener);
		ClassClickListener categoryListener = new ClassClickListener(this);
		classTab.setOnClickListener(categoryListener);
		CartClickListener cartListener = new CartClickListener(this);
		cartTab.setOnClickListener(cartListener);
		PersonalClickListener personalListener = new PersonalClickListener(this);
		userTab.setOnClickListener(personalListener);
		MoreClickListener moreListener = new MoreClickListener(this);
		moreTab.setOnClickListener(moreListener);
		OpenFavoriteListener promotionListener = new OpenFavoriteListener(this);
		promotionButton.setOnClickListener(promotionListener);
		ClassClickListener classListener = new ClassClickListener(
				this);
		classButton.setOnClickListener(classListener);
		OpenPersonalAccountListener attentionListener = new OpenPersonalAccountListener(
				this);
		attentionButton.setOnClickListener(attentionListener);
		ScanBarcodeListener scanListener = new ScanBarcodeListener(this);
		isbnScanButton.setOnClickListener(scanListener);
		SpecialOfferClickListener historyListener = new SpecialOfferClickListener(
				this);
		historyButton.setOnClickListener(historyListener);
		promotionLayout.setOnClickListener(new SpecialOfferClickListener(this));
		OpenPersonalOrderListener personalOrderListener = new OpenPersonalOrderListener(
				this);
		orderQueryButton.setOnClickListener(personalOrderListener);
		SharedPreferences userinfoMain = getApplicationContext()
				.getSharedPreferences("userinfo", MODE_PRIVATE);
		String strCartCount = userinfoMain.getString("BaseCartCount", "");
		// The badge shows only for a count that is non-empty and not "0".
		if (strCartCount != null && !strCartCount.equals("")
				&& !strCartCount.equals("0")) {
			// 页面展示数量
			showTipView(cartTab, strCartCount);
		}

		UpdateChecker uc = new UpdateChecker(this);
		uc.checkUpdateSilently();

		LayoutInflater mInflater = this.getLayoutInflater();
		View view = mInflater.inflate(R.layout.activity_main, null);
		view = mInflater.inflate(R.layout.activity_update, null);
		// The progress bar is hidden right after the loader threads start, not when they finish.
		loadingBar.setVisibility(View.GONE);

		// refresh every six seconds
		refreshTimer.schedule(refreshTask, 6000, 6000);
		queryTitleButton.setOnClickListener(new SearchClickListener(this));
	}

	// 定时刷新封面
	private TimerTask refreshTask = new SpinnerPollTask(this);
	/**
	 * java.util.Timer runs the task on its own thread, not the UI thread: first after 6000 ms,
	 * then every 6000 ms.
	 */
	private Timer refreshTimer = new Timer();

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cancelling stops further runs; without it, the timer thread would keep calling the task
		// after the activity is destroyed.
		refreshTimer.cancel();
	}
	// handlers
	Handler uiHandler = new MainHandler(this);
	Handler messageHandler = new AdapterRefreshHandler(this);
}
