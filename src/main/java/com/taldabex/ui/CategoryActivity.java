/*
 * Three-level category browser. level holds the current depth as the string "1", "2" or "3".
 * selectedCode is the code whose level-2 list is reloaded when backing out of level 3. onCreate
 * starts a CategoryLoadThread for the top level, then shows the loading dialog and binds the
 * views. The handler is built with this activity on the main thread. onBackPressed walks up one
 * level at a time and goes to MainActivity from the top.
 */
package com.taldabex.ui;

import android.content.Context;
import android.content.Intent;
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

public class CategoryActivity extends BaseActivity {
	protected List<HashMap<String, String>> level1Items = new ArrayList<HashMap<String, String>>();
	protected List<HashMap<String, String>> level2Items = new ArrayList<HashMap<String, String>>();
	protected List level3Items = new ArrayList();
	String level = "1";
	String selectedCode = "";
	Handler handler = new CategoryHandler(this);

	ListView categoryListView;
	LayoutInflater inflater;

	@Override
	public void onBackPressed() {
		// From the top level, back starts MainActivity with CLEAR_TOP instead of calling super. If
		// an instance is already in the task, activities above it are cleared. A level value other
		// than "1", "2" or "3" makes back do nothing.
		if (this.level.equals("1")) {
			Intent intent = new Intent();
			intent.setClass(getApplicationContext(), MainActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);

		} else if (this.level.equals("2")) {
			// Going back from level 2 marks the depth as 1 and starts a fresh top-level load.
			this.level = "1";
			new CategoryLoadThread(this).start();
		} else if (this.level.equals("3")) {
			// From level 3, the level-2 list for selectedCode is loaded again. categoryCode and
			// level are both set before start().
			SubCategoryLoadThread t2 = new SubCategoryLoadThread(this);
			t2.categoryCode = this.selectedCode;
			this.level = "2";
			t2.start();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_category);
		// The thread starts before the views are bound. Any work it sends through handler runs on
		// the main thread, which is busy until onCreate returns, so that work cannot run before
		// the binding below.
		CategoryLoadThread t = new CategoryLoadThread(this);
		t.start();

		showLoading();

		this.categoryListView = (ListView) findViewById(R.id.catergory_listview);

		homeTab = (RadioButton) findViewById(R.id.radiobtn_home);
		classTab = (RadioButton) findViewById(R.id.radiobtn_class);
		cartTab = (RadioButton) findViewById(R.id.radiobtn_cart);
		userTab = (RadioButton) findViewById(R.id.radiobtn_user);
		moreTab = (RadioButton) findViewById(R.id.radiobtn_more);

		BackToMainListener hl = new BackToMainListener(this);
		homeTab.setOnClickListener(hl);

		ClassClickListener cl = new ClassClickListener(this);
		classTab.setOnClickListener(cl);

		CartClickListener catl = new CartClickListener(this);
		cartTab.setOnClickListener(catl);

		PersonalClickListener pl = new PersonalClickListener(this);
		userTab.setOnClickListener(pl);

		MoreClickListener ml = new MoreClickListener(this);
		moreTab.setOnClickListener(ml);

		SharedPreferences sharedPreferences = getApplicationContext()
				.getSharedPreferences("userinfo", Context.MODE_PRIVATE);

		String baseCartCount = sharedPreferences.getString("BaseCartCount", "");

		if (baseCartCount != null
				&& !baseCartCount.equals("")
				&& !baseCartCount.equals("0")
			) {
			showTipView(cartTab, baseCartCount);
		}
	}
}
