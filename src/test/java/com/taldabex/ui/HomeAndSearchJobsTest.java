package com.taldabex.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.Gallery;
import android.widget.ListView;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Set;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import com.pelvaro.bookshop.utils.AppConfig;
import com.pelvaro.bookshop.utils.Data;
import com.pelvaro.bookshop.utils.MarketingService;
import com.pelvaro.bookshop.utils.ShopApiClient;
import com.yuetaowang.R;

/** Jobs 1-7 and 61: start, home page, banners, tab bar, keyword search, sorting, load more, exit. */
public class HomeAndSearchJobsTest extends ShopTestBase {


	/** The home screen as the launcher opens it, its galleries filled. */
	static MainActivity home() {
		MainActivity home = next(open(Activity_splash.class), MainActivity.class);
		waitFor("home galleries", () -> home.secondGallery.getAdapter() != null
				&& home.thirdGallery.getAdapter() != null && home.promotionGallery.getAdapter() != null);
		return home;
	}

	/** Every text the view shows, its children's included. */
	static String texts(View view) {
		if (view instanceof TextView)
			return ((TextView) view).getText() + " ";
		StringBuilder out = new StringBuilder();
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				out.append(texts(((ViewGroup) view).getChildAt(i)));
		return out.toString();
	}

	/** The texts of the list's row at {@code position}, as its adapter makes it ("" while there is none). */
	static String row(ListView list, int position) {
		try {
			return texts(list.getAdapter().getView(position, null, list));
		} catch (RuntimeException refilling) {
			return "";
		}
	}

	static void tapRow(ListView list, int position) {
		list.performItemClick(list.getAdapter().getView(position, null, list), position,
				list.getAdapter().getItemId(position));
	}

	static String dialogMessage() {
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	/** Taps the row showing {@code text}, once the list shows it. */
	static void tapRow(ListView list, String text) {
		int[] position = { -1 };
		waitFor("row " + text, () -> {
			while (++position[0] < 20)
				if (row(list, position[0]).contains(text))
					return true;
			position[0] = -1;
			return false;
		});
		tapRow(list, position[0]);
	}

	/** The categories reached from the home tab bar, the given names tapped level by level. */
	static CategoryActivity categories(String... names) {
		MainActivity home = home();
		click(home, R.id.radiobtn_class);
		CategoryActivity category = next(home, CategoryActivity.class);
		for (String name : names)
			tapRow(category.categoryListView, name);
		return category;
	}

	/** The goods of the class reached by three category names, first page shown. */
	static QueryActivityClass category(String first, String second, String third) {
		CategoryActivity category = categories(first, second, third);
		QueryActivityClass goods = next(category, QueryActivityClass.class);
		waitFor("class goods", () -> goods.adapter != null && text(goods, R.id.textView1).length() > 0);
		return goods;
	}

	/** Search from the home box and wait for the first page. */
	static QueryActivity search(String text) {
		MainActivity home = home();
		((EditText) home.findViewById(R.id.editText1)).setText(text);
		click(home, R.id.btnQueryTitle);
		QueryActivity query = next(home, QueryActivity.class);
		waitFor("result list", () -> query.listView.getAdapter() != null && text(query, R.id.textView1).length() > 0);
		return query;
	}

	/** Job 1: the launcher fills the home lists, opens home and gets a session token; a saved user is restored. */
	@Test
	public void startRestoresSession() throws Exception {
		loggedOut();
		AppConfig.setUserType(null);
		MainActivity home = home();
		Data data = (Data) home.getApplication();
		assertEquals(6, data.getBannerList().size());
		assertEquals("河边的春天", ((HashMap) data.getRecommendList().get(0)).get("Title"));
		assertEquals("山城往事", ((HashMap) data.getTopList().get(0)).get("Title"));
		assertEquals("山城往事", ((HashMap) data.getHotList().get(0)).get("Title"));
		String token = AppConfig.getUserType();
		assertTrue(token, token.matches("[0-9a-f]{2,}"));

		// the home screen, started afresh with nothing known, fetches a token of its own
		AppConfig.setUserId("0");
		AppConfig.setUserType(null);
		open(MainActivity.class);
		waitFor("token", () -> AppConfig.getUserType() != null);
		assertNotEquals(token, AppConfig.getUserType());

		loggedIn();
		String vcode = AppConfig.getUserId();
		AppConfig.setUserId("0");
		home();
		assertEquals(vcode, AppConfig.getUserId());
	}

	/** Job 2: galleries with covers and prices, their rotation, the cart badge. */
	@Test
	public void homePage() {
		loggedOut();
		RuntimeEnvironment.getApplication().getSharedPreferences("userinfo", Context.MODE_PRIVATE).edit()
				.putString("BaseCartCount", "3").commit();
		MainActivity home = home();
		assertNotNull(home.bannerGallery.getAdapter());
		assertEquals(6, home.adImageUrls.size());
		View first = home.secondGallery.getAdapter().getView(0, null, home.secondGallery);
		assertEquals("河边的春天", text(first, R.id.text));
		assertEquals("￥28.80", text(first, R.id.gallery_price));
		assertEquals("山城往事", text(home.thirdGallery.getAdapter().getView(0, null, home.thirdGallery), R.id.text));
		View offer = home.promotionGallery.getAdapter().getView(1, null, home.promotionGallery);
		assertEquals("海上的灯塔 ￥26.60", text(offer, R.id.text) + " " + text(offer, R.id.gallery_price));
		// covers of the shown item and its neighbours arrive from the image host
		waitFor("covers", () -> home.firstCoverCache.size() > 1 && home.secondCoverCache.size() > 1
				&& home.thirdCoverCache.size() > 1 && home.promoCoverCache.size() > 0);
		assertEquals("3", home.tipView.getText().toString());
		assertTrue(home.tipView.isShown());

		int position = home.bannerGallery.getSelectedItemPosition();
		waitFor("rotation", () -> home.bannerGallery.getSelectedItemPosition() == position + 1
				&& home.secondGallery.getSelectedItemPosition() == position + 1);
	}

	/** Job 2: the rotation's timer ends with the home screen (closed or recreated). */
	@Test
	public void homeRotationEndsWithTheScreen() {
		Set<Thread> before = Thread.getAllStackTraces().keySet();
		ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
		Thread timer = Thread.getAllStackTraces().keySet().stream()
				.filter(t -> !before.contains(t) && t.getName().startsWith("Timer-")).findFirst().get();
		home.pause().stop().destroy();
		waitFor("timer ended", () -> !timer.isAlive());
	}

	static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	/** Job 3: a banner (at the first tap) and the special-offer area open their web pages. */
	@Test
	public void bannerOpensPage() {
		MainActivity home = home();
		Gallery banner = home.bannerGallery;
		View item = banner.getAdapter().getView(1, null, banner);
		banner.performItemClick(item, 1, 1);
		Activity_Signlink page = next(home, Activity_Signlink.class);
		assertEquals("特价专区", text(page, R.id.tv_signlink_title));
		assertEquals("http://m.bookshop.example/tejiaqu.aspx",
				shadowOf((WebView) page.findViewById(R.id.signlink_webview)).getLastLoadedUrl());
		banner.performItemClick(item, 6, 6);
		assertEquals("读书季", text(next(home, Activity_Signlink.class), R.id.tv_signlink_title));

		click(home, R.id.layout_tejia);
		page = next(home, Activity_Signlink.class);
		assertEquals("http://m.shop.example/tejiaqu.aspx",
				shadowOf((WebView) page.findViewById(R.id.signlink_webview)).getLastLoadedUrl());
	}

	/** Job 4: the five tabs, logged out and logged in (the cart tab badged), and the tab bar of the screens they open. */
	@Test
	public void tabBar() throws Exception {
		loggedOut();
		MainActivity home = home();
		click(home, R.id.radiobtn_home);
		next(home, MainActivity.class);
		click(home, R.id.radiobtn_class);
		Activity category = next(home, CategoryActivity.class);
		click(home, R.id.radiobtn_cart);
		Activity cart = next(home, CartActivity.class);
		click(home, R.id.radiobtn_user);
		Activity login = next(home, LoginActivity.class);
		click(home, R.id.radiobtn_more);
		Activity more = next(home, MoreActivity.class);
		for (Activity screen : new Activity[] { category, cart, login, more }) {
			click(screen, R.id.radiobtn_home);
			next(screen, MainActivity.class);
		}

		// a member with goods in the cart logs in; back home, the cart tab shows the count and opens the cart
		AccountJobsTest.newUser("user8tabs", "13700080004");
		new ShopApiClient().insertCart("user8tabs", "B0001");
		loggedOut();
		type(login, R.id.loginaccount, "user8tabs");
		type(login, R.id.loginpassword, "123456");
		click(login, R.id.login);
		next(login, Activity_Personal.class);
		waitFor("cart count saved", () -> "1".equals(AccountJobsTest.prefs().getString("BaseCartCount", "")));
		MainActivity badged = home();
		assertEquals("1", AccountJobsTest.badge(badged.cartTab));
		waitFor("tab bar laid out", () -> badged.cartTab.isLaidOut());
		assertTrue("cart tab width", badged.cartTab.getWidth() > 0);
		click(badged, R.id.radiobtn_cart);
		next(badged, Activity_cartshow.class);
		click(cart, R.id.radiobtn_user);
		Activity personal = next(cart, Activity_Personal.class);
		click(personal, R.id.radiobtn_class);
		next(personal, CategoryActivity.class);
	}

	/** Job 5: keyword search by button and by the keyboard's search key, a row opens the detail, the search is logged. */
	@Test
	public void keywordSearch() throws Exception {
		loggedIn();
		QueryActivity query = search("示例");
		assertEquals("查询到 12 条记录", text(query, R.id.textView1));
		assertEquals(10, query.adapter.getCount());
		assertTrue(row(query.listView, 0).contains("书名：河边的春天"));
		tapRow(query.listView, 1);
		assertEquals("B0002", next(query, GoodDetailActivity.class).getIntent().getStringExtra("cstrBcode"));

		MainActivity home = home();
		EditText box = (EditText) home.findViewById(R.id.editText1);
		box.setText("灯塔");
		box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		QueryActivity second = next(home, QueryActivity.class);
		waitFor("one result", () -> "查询到 1 条记录".equals(text(second, R.id.textView1)) && second.adapter != null);
		assertTrue(row(second.listView, 0).contains("海上的灯塔"));
		waitFor("search logged", () -> {
			for (Object record : new MarketingService().listQueryData(USER))
				if ("灯塔".equals(((HashMap) record).get("QUERYTEXT")))
					return true;
			return false;
		});

		box.setText("");
		click(home, R.id.btnQueryTitle);
		assertEquals("请输入书名再查询！", dialogMessage());
		box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		assertEquals("请输入书名再查询！", dialogMessage());
		box.setText("没有这本书");
		click(home, R.id.btnQueryTitle);
		QueryActivity none = next(home, QueryActivity.class);
		waitFor("no results", () -> "查询到 0 条记录".equals(text(none, R.id.textView1)));
	}

	/** Job 6: sorting by price (both ways), sales, pub date and back to default, on both result screens. */
	@Test
	public void sortResults() {
		QueryActivity query = search("示例");
		sort(query, R.id.layout_price, "小熊去旅行");
		sort(query, R.id.layout_price, "网络程序设计");
		sort(query, R.id.layout_sqty, "编程入门");
		sort(query, R.id.layout_pubdate, "数据结构基础");
		sort(query, R.id.layout_zhonghe, "河边的春天");

		QueryActivityClass byClass = category("计算机", "程序设计", "软件工程");
		sort(byClass, R.id.layout_price, "敏捷开发");
		sort(byClass, R.id.layout_price, "系统架构");
		sort(byClass, R.id.layout_sqty, "版本管理");
		sort(byClass, R.id.layout_pubdate, "持续集成");
		sort(byClass, R.id.layout_zhonghe, "需求分析");
	}

	static void sort(Activity screen, int id, String firstTitle) {
		ListView list = (ListView) screen.findViewById(R.id.listView);
		click(screen, id);
		waitFor("first " + firstTitle, () -> row(list, 0).contains("书名：" + firstTitle));
	}

	/** Job 7: scrolled to the end of either result screen, the footer offers more, which loads the rest. */
	@Test
	public void loadMoreResults() {
		QueryActivity query = search("示例");
		loadMore(query, query.listView, query);
		waitFor("12 rows", () -> query.adapter.getCount() == 12);

		QueryActivityClass byClass = category("计算机", "程序设计", "软件工程");
		assertEquals("查询到 11 条记录", text(byClass, R.id.textView1));
		loadMore(byClass, byClass.listView, byClass);
		waitFor("11 rows", () -> byClass.adapter.getCount() == 11);
	}

	static void loadMore(Activity screen, ListView list, AbsListView.OnScrollListener listener) {
		list.setSelection(list.getCount() - 1);
		shadowOf(Looper.getMainLooper()).idle();
		listener.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
		click(screen, R.id.btn_loadmore);
	}

	/** Job 61: Back on home asks before leaving; 否 stays, 是 finishes. */
	@Test
	public void exitFromHome() {
		MainActivity home = home();
		home.onBackPressed();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("确定退出图书系统吗？", dialogMessage());
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(home.isFinishing());
		home.onBackPressed();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitFor("finish", home::isFinishing);
	}
}
