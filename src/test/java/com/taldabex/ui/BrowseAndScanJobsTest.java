/*
 * Robolectric tests for finding goods: browsing the category tree, scanning codes, the goods
 * detail screen and the browse history, all checked against the sample catalogue the shop server
 * serves. Navigation helpers come from HomeAndSearchJobsTest (home, categories, category, row,
 * tapRow) and from the base class (open, next, click, waitFor, offline). Results that arrive from
 * background threads are awaited with waitFor before any assertion. Each detail screen is
 * identified by the goods code it was started with, read by bcode.
 */
package com.taldabex.ui;

import static com.taldabex.ui.HomeAndSearchJobsTest.categories;
import static com.taldabex.ui.HomeAndSearchJobsTest.category;
import static com.taldabex.ui.HomeAndSearchJobsTest.dialogMessage;
import static com.taldabex.ui.HomeAndSearchJobsTest.home;
import static com.taldabex.ui.HomeAndSearchJobsTest.row;
import static com.taldabex.ui.HomeAndSearchJobsTest.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import java.util.HashMap;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import com.pelvaro.bookshop.utils.ShopApiClient;
import com.yuetaowang.R;
import com.zxing.activity.CaptureActivity;

/** Jobs 8-10 and 56: categories, scanning, goods detail, browse history. */
public class BrowseAndScanJobsTest extends ShopTestBase {

	/**
	 * Reads the goods code from the cstrBcode intent extra that a detail screen was started with.
	 */
	static String bcode(Activity detail) {
		return detail.getIntent().getStringExtra("cstrBcode");
	}

	/** Job 8: three levels to a class's goods, a row opens the detail, Back goes up a level at a time. */
	@Test
	public void browseCategories() {
		// Three levels down, the leaf class lists three goods. Row index 2 is the third of them.
		QueryActivityClass goods = category("文学", "小说", "当代小说");
		assertEquals("查询到 3 条记录", text(goods, R.id.textView1));
		assertTrue(row(goods.listView, 2).contains("书名：小镇的夜晚"));
		// Tapping the row with this title must open the detail of code B0002.
		tapRow(goods.listView, "山城往事");
		assertEquals("B0002", bcode(next(goods, GoodDetailActivity.class)));

		CategoryActivity category = categories("文学", "小说");
		waitFor("third level", () -> row(category.categoryListView, 0).contains("当代小说"));
		// Each Back press goes up one level, checked by a row that only that level has. From the
		// top level, Back returns to MainActivity.
		category.onBackPressed();
		waitFor("second level", () -> row(category.categoryListView, 1).contains("散文随笔"));
		category.onBackPressed();
		waitFor("first level", () -> row(category.categoryListView, 2).contains("计算机"));
		category.onBackPressed();
		next(category, MainActivity.class);
	}

	/**
	 * Job 8 with the shop server down: the categories, and a class opened then, say so and close
	 * their spinner; no goods screen opens.
	 */
	@Test
	public void categoriesWhenTheServerIsDown() {
		MainActivity home = home();
		// With every request failing, opening the categories shows the network toast and closes
		// the spinner, and no further screen starts.
		offline("*", () -> {
			click(home, R.id.radiobtn_class);
			CategoryActivity category = next(home, CategoryActivity.class);
			toast("网络故障，操作失败！");
			assertFalse("spinner", category.dialog.isShowing());
			assertNull("no goods screen", shadowOf(category).getNextStartedActivity());
		});
		click(home, R.id.radiobtn_class);
		CategoryActivity category = next(home, CategoryActivity.class);
		waitFor("first level", () -> row(category.categoryListView, 2).contains("计算机"));
		// Back online, the first level loads. The toast is reset so that the next failure must
		// post a fresh one.
		ShadowToast.reset();
		offline("*", () -> {
			// A tap on a first-level row while offline must also report the failure.
			tapRow(category.categoryListView, "文学");
			toast("网络故障，操作失败！");
		});
	}

	/** Job 9: the home scan button, the scanner, the goods of the code, the detail; the item-number screen. */
	@Test
	public void scanBarcode() {
		MainActivity home = home();
		click(home, R.id.index_isbnscan_btn);
		CaptureActivity scanner = next(home, CaptureActivity.class);
		((EditText) scanner.findViewById(R.id.edit_capture_code)).setText("9787500000059");
		click(scanner, R.id.btn_capture_ok);
		QueryActivityBcode found = next(scanner, QueryActivityBcode.class);
		// The adapter stays null until the lookup's results arrive, so it is awaited before
		// reading rows.
		waitFor("scanned goods", () -> found.adapter != null);
		assertEquals("扫描结果", text(found, R.id.tv_querycodetitle));
		assertTrue(row(found.listView, 0).contains("书名：海上的灯塔"));
		tapRow(found.listView, 0);
		assertEquals("B0005", bcode(next(found, GoodDetailActivity.class)));

		// nothing in the app starts the item-number screen: it is opened from its own intent
		BarCodeTestActivity items = open(BarCodeTestActivity.class);
		// A query before any scan is refused with a dialog.
		click(items, R.id.ButtonISBNQuery);
		assertEquals("请扫描货号后再操作！！！", dialogMessage());
		click(items, R.id.btn_scan_barcode);
		// The scan button starts the capture screen for a result. That activity is built from the
		// same intent, given the item-number screen as its caller, and its result code and intent
		// are handed back by hand.
		ShadowActivity.IntentForResult forResult = shadowOf(items).getNextStartedActivityForResult();
		CaptureActivity camera = Robolectric.buildActivity(CaptureActivity.class, forResult.intent).setup().get();
		shadowOf(camera).setCallingActivity(items.getComponentName());
		((EditText) camera.findViewById(R.id.edit_capture_code)).setText("B0010");
		click(camera, R.id.btn_capture_ok);
		shadowOf(items).receiveResult(forResult.intent, shadowOf(camera).getResultCode(),
				shadowOf(camera).getResultIntent());
		// The returned code is shown, and the following query finds goods by it.
		assertEquals("B0010", text(items, R.id.tv_scan_result));
		click(items, R.id.ButtonISBNQuery);
		QueryActivityBcode byItem = next(items, QueryActivityBcode.class);
		waitFor("goods of B0010", () -> byItem.adapter != null && row(byItem.listView, 0).contains("编程入门"));

		click(home, R.id.index_isbnscan_btn);
		scanner = next(home, CaptureActivity.class);
		((EditText) scanner.findViewById(R.id.edit_capture_code)).setText("0000");
		click(scanner, R.id.btn_capture_ok);
		QueryActivityBcode none = next(scanner, QueryActivityBcode.class);
		waitFor("not found", () -> "没查到该品种".equals(text(none, R.id.textView1)));
	}

	/** Job 10: a special offer's detail: info, prices, promotion, stock, shelf, cover, similar goods, history; goods on no shelf. */
	@Test
	public void goodsDetail() throws Exception {
		loggedIn();
		MainActivity home = home();
		// Position 4 of the promotion gallery opens goods B0002, as the history check confirms.
		// Its view is built from the adapter so that the click carries a real view.
		home.promotionGallery.performItemClick(home.promotionGallery.getAdapter().getView(4, null, home.promotionGallery), 4, 4);
		GoodDetailActivity detail = next(home, GoodDetailActivity.class);
		// Shelf, stock and similar goods are filled in after the screen opens, so all three are
		// awaited before any assertion.
		waitFor("detail", () -> text(detail, R.id.value_address).length() > 0 && text(detail, R.id.value_clqty).length() > 0
				&& detail.sameClassGallery.getAdapter() != null);
		assertEquals("山城往事", text(detail, R.id.vaule_title));
		assertEquals("9787500000028", text(detail, R.id.value_isbn));
		assertEquals("陈静", text(detail, R.id.value_author));
		assertEquals("示例文艺出版社", text(detail, R.id.value_publisher));
		// Both prices show the currency sign and two decimals.
		assertEquals("￥42.00", text(detail, R.id.value_price));
		assertEquals("￥29.90", text(detail, R.id.value_ytprice));
		assertEquals("优惠信息：限时特价", text(detail, R.id.vaule_yxinfo));
		assertEquals("15", text(detail, R.id.value_clqty));
		assertEquals("一楼A区01架", text(detail, R.id.value_address));
		// the cover view is set once the image host's cover arrives
		waitFor("cover", () -> detail.coverView != null && detail.coverView.getDrawable() != null);
		// Viewing the detail while logged in adds B0002 to USER's read history at index 0.
		waitFor("history", () -> "B0002".equals(((HashMap) new ShopApiClient().getReadHistory(USER).get(0)).get("ProductID")));
		View similar = detail.sameClassGallery.getAdapter().getView(0, null, detail.sameClassGallery);
		assertEquals("河边的春天", HomeAndSearchJobsTest.text(similar, R.id.text));
		// The first similar item opens its own detail screen, for code B0001.
		detail.sameClassGallery.performItemClick(similar, 0, 0);
		GoodDetailActivity plain = next(detail, GoodDetailActivity.class);
		assertEquals("B0001", bcode(plain));
		// goods without a promotion hide its line
		waitFor("B0001 detail", () -> "河边的春天".equals(text(plain, R.id.vaule_title)));
		assertEquals(View.GONE, plain.findViewById(R.id.vaule_yxinfo).getVisibility());

		// goods on no shelf show their catalogue detail
		QueryActivity query = HomeAndSearchJobsTest.search("网络程序设计");
		// Goods found by search but placed on no shelf still open a detail screen, filled from the
		// catalogue.
		tapRow(query.listView, "网络程序设计");
		GoodDetailActivity unshelved = next(query, GoodDetailActivity.class);
		waitFor("catalogue detail", () -> "网络程序设计".equals(text(unshelved, R.id.vaule_title)));
		assertEquals("￥79.00", text(unshelved, R.id.value_price));
		// The no-shelf text begins with a space, so the expected value must include it.
		assertEquals(" 暂无陈列", text(unshelved, R.id.value_address));
	}

	/** Job 56: the personal centre's history row lists what was viewed; a row opens its detail. */
	@Test
	public void browseHistory() throws Exception {
		loggedIn();
		// The history entry is added on the server first, so the list has a known row at index 0.
		new ShopApiClient().addHistoryWatch(USER, "B0006");
		MainActivity home = home();
		click(home, R.id.radiobtn_user);
		Activity_Personal personal = next(home, Activity_Personal.class);
		click(personal, R.id.layout_personalquerydata);
		Activity_QueryDataQuery history = next(personal, Activity_QueryDataQuery.class);
		// The adapter is set only once the history request answers.
		waitFor("history rows", () -> history.historyListView.getAdapter() != null);
		assertEquals("浏览记录", text(history, R.id.textView1));
		assertTrue(row(history.historyListView, 0).contains("四季随笔"));
		// Tapping the row must open the detail of the goods it lists.
		tapRow(history.historyListView, 0);
		GoodDetailActivity detail = next(history, GoodDetailActivity.class);
		assertEquals("B0006", bcode(detail));
		waitFor("detail", () -> "四季随笔".equals(text(detail, R.id.vaule_title)));

	}
}
