package com.taldabex.ui;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.yuetaowang.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Cart of the logged-in user. The goods rows come from LoadCartThread, the bill rows from
 * BillXmlParseThread; editMode "0" shows them read-only, "1" in edit mode.
 */
public class Activity_cartshow extends BaseActivity {
	Handler handler = new CartHandler(this);

	List<HashMap<String, String>> items = new ArrayList<HashMap<String, String>>();
	List cartRows = new ArrayList();
	ListView cartListView;
	View bottomItemView;
	LinearLayout emptyCartLayout;
	Button editButton, commitButton, editFinishButton;
	TextView priceText;
	LayoutInflater inflater;

	String busyFlag = "0";
	String editMode = "0";
	String cartCountB = "0";

	String goodBarcode, goodIsbn, goodTitle, goodPublisher, goodPubdate, goodAuthor, goodPrice, goodQty, goodAddress;

	/**
	 * Re-reads BaseCartCount and badges the cart tab again; "0" or nothing leaves no badge.
	 */
	protected final void refreshCartCount() {
		if (tipView != null) {
			tipView.hide();
		}
		String cartCount = getApplicationContext().getSharedPreferences("userinfo", MODE_PRIVATE).getString("BaseCartCount", "");
		if (cartCount != null && !cartCount.equals("") && !cartCount.equals("0")) {
			showTipView(cartTab, cartCount);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_cartshow);
		// The cart listeners test the loading dialog, so it is shown before anything can be tapped.
		showLoading();

		homeTab = (RadioButton) findViewById(R.id.radiobtn_home);
		classTab = (RadioButton) findViewById(R.id.radiobtn_class);
		cartTab = (RadioButton) findViewById(R.id.radiobtn_cart);
		userTab = (RadioButton) findViewById(R.id.radiobtn_user);
		moreTab = (RadioButton) findViewById(R.id.radiobtn_more);
		homeTab.setOnClickListener(new BackToMainListener(this));
		classTab.setOnClickListener(new ClassClickListener(this));
		cartTab.setOnClickListener(new CartClickListener(this));
		userTab.setOnClickListener(new PersonalClickListener(this));
		moreTab.setOnClickListener(new MoreClickListener(this));

		cartListView = (ListView) findViewById(R.id.cartshow_listview);
		bottomItemView = findViewById(R.id.layout_cart_bottom);
		emptyCartLayout = (LinearLayout) findViewById(R.id.layout_emptycart);
		editButton = (Button) findViewById(R.id.btn_cart_edit);
		editFinishButton = (Button) findViewById(R.id.btn_cart_finish);
		commitButton = (Button) findViewById(R.id.btn_cart_commit);
		priceText = (TextView) findViewById(R.id.tv_cart_cost);

		editButton.setOnClickListener(new ShowCartListClickListener(this));
		editFinishButton.setOnClickListener(new CartSubmitClickListener(this));
		commitButton.setOnClickListener(new CheckoutClickListener(this));
		findViewById(R.id.btn_cart_favorite).setOnClickListener(new FavoriteNavClickListener(this));

		refreshCartCount();
		// Goods rows: message 0 (then the bill, 1 or 9) or 8 for an empty cart. Message 6 sets the
		// user type.
		new LoadCartThread(this).start();
		new FetchDataThread(this).start();
	}

	/**
	 * A buy-now on another screen replaces the application's bill, so the cart and its own bill are
	 * read again whenever the cart shows again.
	 */
	@Override
	protected void onRestart() {
		super.onRestart();
		showLoading();
		new LoadCartThread(this).start();
	}
}
