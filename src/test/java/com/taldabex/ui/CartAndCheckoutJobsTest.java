package com.taldabex.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import com.pelvaro.bookshop.utils.ShopApiClient;
import com.yuetaowang.R;

import stub.ShopServer;

/** Jobs 11-17 (goods detail and cart) and 46-47 (favourites); jobs 18-23 are in CartAndCheckoutPaymentJobsTest. */
public class CartAndCheckoutJobsTest extends ShopTestBase {

	static GoodDetailActivity detail(String bcode) {
		GoodDetailActivity activity = open(GoodDetailActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), GoodDetailActivity.class).putExtra("cstrBcode", bcode));
		waitFor("detail of " + bcode, () -> activity.titleView.getText().length() > 0
				&& activity.cartQtyView.getText().length() > 0);
		return activity;
	}

	/** Leaves exactly these cart lines for {@code user} (a code given twice is a quantity of 2). */
	static void cartOf(String user, String... bcodes) {
		ShopApiClient api = new ShopApiClient();
		for (Object line : api.getCartItems(user)) {
			String bcode = (String) ((HashMap) line).get("bcode");
			if (bcode != null)
				api.deleteCart(user, bcode);
		}
		for (String bcode : bcodes)
			api.insertCart(user, bcode);
	}

	/** The rows the list shows, made by its adapter as the list makes them. */
	static List<View> rows(ListView list) {
		List<View> rows = new ArrayList<View>();
		for (int i = 0; i < list.getAdapter().getCount(); i++)
			rows.add(list.getAdapter().getView(i, null, list));
		return rows;
	}

	/** Position of the first row showing {@code text} in its view {@code id}, -1 if none. */
	static int find(ListView list, int id, String text) {
		List<View> rows = rows(list);
		for (int i = 0; i < rows.size(); i++) {
			TextView view = (TextView) rows.get(i).findViewById(id);
			if (view != null && view.getText().toString().contains(text))
				return i;
		}
		return -1;
	}

	static void clickRow(ListView list, int position) {
		assertTrue("row shown", position >= 0);
		list.performItemClick(rows(list).get(position), position, list.getAdapter().getItemId(position));
	}

	static Activity_cartshow cart(Activity_cartshow activity) {
		waitFor("cart rows", () -> activity.cartListView.getAdapter() != null);
		return activity;
	}

	/** Job 11: add to favourites; again says already; logged out goes to login and back. */
	@Test
	public void addToFavourites() throws Exception {
		loggedIn();
		new ShopApiClient().removeFavorite(USER, "B0004");
		GoodDetailActivity activity = detail("B0004");
		click(activity, R.id.layout_favorite);
		toast("收藏成功！");
		click(activity, R.id.layout_favorite);
		toast("该品种已经收藏！");

		loggedOut();
		click(activity, R.id.layout_favorite);
		LoginActivity login = next(activity, LoginActivity.class);
		((EditText) login.findViewById(R.id.loginaccount)).setText(USER);
		((EditText) login.findViewById(R.id.loginpassword)).setText("123456");
		click(login, R.id.login);
		assertEquals("B0004", next(login, GoodDetailActivity.class).bcode);
	}

	/** Job 12: add to cart updates the badge; goods out of stock are refused. */
	@Test
	public void addToCart() throws Exception {
		loggedIn();
		GoodDetailActivity activity = detail("B0001");
		click(activity, R.id.btn_add_cart);
		toast("已加入购物车！");
		int count = Integer.parseInt(activity.tipView.getText().toString());
		ShadowToast.reset();
		click(activity, R.id.btn_add_cart);
		toast("已加入购物车！");
		assertEquals(String.valueOf(count + 1), activity.tipView.getText().toString());

		click(detail("B0009"), R.id.btn_add_cart);
		toast("对不起，存数已经不够了 ！");
	}

	/** Job 13: buy now with the quantity panel opens the priced order form; more than the stock is refused. */
	@Test
	public void buyNow() throws Exception {
		loggedIn();
		GoodDetailActivity activity = detail("B0002");
		click(activity, R.id.btn_buy);
		click(activity, R.id.btn_qty_add);
		click(activity, R.id.btn_qty_add);
		click(activity, R.id.btn_qtymove);
		assertEquals("2", text(activity, R.id.cartedititem_qty));
		click(activity, R.id.btn_qty_buy);
		Activity_Order_Commit form = next(activity, Activity_Order_Commit.class);
		assertEquals("￥59.80", text(form, R.id.tv_total_cost));
		assertEquals("数量：2", ((TextView) rows(form.findViewById(R.id.cart_commit_listview)).get(0)
				.findViewById(R.id.cartitem_qty)).getText().toString());

		GoodDetailActivity last = detail("B0003");
		click(last, R.id.btn_buy);
		click(last, R.id.btn_qty_add);
		click(last, R.id.btn_qty_buy);
		toast("对不起，存数已经不够了 ！");
		assertTrue(shadowOf(last).getNextStartedActivity() == null);
	}

	/** Job 13, buy now tapped again before the first bill is shown: the form opens with the second bill. */
	@Test
	public void buyNowTappedTwice() throws Exception {
		loggedIn();
		GoodDetailActivity activity = detail("B0002");
		click(activity, R.id.btn_buy);
		click(activity, R.id.btn_qty_buy);
		queued(activity.messageHandler, 6);
		// the second bill is slow to come, so the first one's message finds the bill list empty
		synchronized (ShopServer.class) {
			click(activity, R.id.btn_buy);
			click(activity, R.id.btn_qty_buy);
			shadowOf(Looper.getMainLooper()).idle();
		}
		Activity_Order_Commit form = next(activity, Activity_Order_Commit.class);
		assertEquals("￥29.90", text(form, R.id.tv_total_cost));
	}

	/** Job 14: the cart tab shows the lines, covers and priced total; a line opens its goods; an empty cart says so. */
	@Test
	public void viewCart() throws Exception {
		loggedIn();
		cartOf(USER, "B0006", "B0008", "B0008");
		MainActivity home = open(MainActivity.class);
		click(home, R.id.radiobtn_cart);
		Activity_cartshow activity = cart(next(home, Activity_cartshow.class));
		int line = find(activity.cartListView, R.id.cartitem_title, "小熊去旅行");
		View row = rows(activity.cartListView).get(line);
		assertEquals("￥16.80", ((TextView) row.findViewById(R.id.cartitem_price)).getText().toString());
		assertEquals("数量：2", ((TextView) row.findViewById(R.id.cartitem_qty)).getText().toString());
		ImageView cover = (ImageView) row.findViewById(R.id.cartitem_image_bookpic);
		waitFor("cover", () -> cover.getDrawable() instanceof BitmapDrawable
				&& shadowOf(((BitmapDrawable) cover.getDrawable()).getBitmap()).getCreatedFromStream() != null);
		assertEquals("￥59.20", text(activity, R.id.tv_cart_cost));
		clickRow(activity.cartListView, line);
		assertEquals("B0008", next(activity, GoodDetailActivity.class).bcode);

		as("lisi");
		cartOf("lisi");
		Activity_cartshow empty = open(Activity_cartshow.class);
		waitFor("empty cart", () -> empty.findViewById(R.id.layout_emptycart).getVisibility() == View.VISIBLE);
	}

	/** Jobs 14 and 16 with the shop server down: the cart, and a line deleted then, end as an empty cart, not a spinner. */
	@Test
	public void cartWhenTheServerIsDown() throws Exception {
		loggedIn();
		cartOf(USER, "B0006", "B0008");
		Activity_cartshow shown = cart(open(Activity_cartshow.class));
		click(shown, R.id.btn_cart_edit);
		waitFor("edit rows", () -> !shown.dialog.isShowing());
		offline("*", () -> {
			Activity_cartshow activity = open(Activity_cartshow.class);
			waitFor("empty cart", () -> activity.findViewById(R.id.layout_emptycart).getVisibility() == View.VISIBLE);
			assertFalse(activity.dialog.isShowing());

			int line = find(shown.cartListView, R.id.cartedititem_title, "四季随笔");
			rows(shown.cartListView).get(line).findViewById(R.id.btn_cartdel).performClick();
			waitFor("delete answered", () -> shown.findViewById(R.id.layout_emptycart).getVisibility() == View.VISIBLE
					&& !shown.dialog.isShowing());
		});
	}

	/** Job 15: + and - change a line's quantity; - at one does nothing. */
	@Test
	public void editQuantities() throws Exception {
		loggedIn();
		cartOf(USER, "B0006", "B0008");
		Activity_cartshow activity = cart(open(Activity_cartshow.class));
		click(activity, R.id.btn_cart_edit);
		ListView list = activity.cartListView;
		int line = find(list, R.id.cartedititem_title, "小熊去旅行");
		rows(list).get(line).findViewById(R.id.btn_cartadd).performClick();
		waitFor("qty 2", () -> "2".equals(qty(list, line)));
		assertEquals("￥59.20", text(activity, R.id.tv_cart_cost));
		rows(list).get(line).findViewById(R.id.btn_cartremove).performClick();
		waitFor("qty 1", () -> "1".equals(qty(list, line)));

		rows(list).get(line).findViewById(R.id.btn_cartremove).performClick();
		assertFalse(activity.dialog.isShowing());
		click(activity, R.id.btn_cart_finish);
		waitFor("read-only cart", () -> activity.cartListView.getAdapter() instanceof CartShowAdapter);
		assertEquals("￥42.40", text(activity, R.id.tv_cart_cost));
	}

	private static String qty(ListView list, int line) {
		return ((TextView) rows(list).get(line).findViewById(R.id.cartedititem_qty)).getText().toString();
	}

	/** Jobs 14 and 15: a line's lookup or a - lost on the network ends the wait; the line then opens. */
	@Test
	public void cartWaitEndsWhenTheNetworkFails() throws Exception {
		loggedIn();
		cartOf(USER, "B0008", "B0008");
		Activity_cartshow activity = cart(open(Activity_cartshow.class));
		int line = find(activity.cartListView, R.id.cartitem_title, "小熊去旅行");
		offline("selectGoodDetailInfo", () -> {
			clickRow(activity.cartListView, line);
			waitFor("lookup given up", () -> !activity.dialog.isShowing());
		});
		clickRow(activity.cartListView, line);
		assertEquals("B0008", next(activity, GoodDetailActivity.class).bcode);

		click(activity, R.id.btn_cart_edit);
		offline("removeCart", () -> {
			rows(activity.cartListView).get(find(activity.cartListView, R.id.cartedititem_title, "小熊去旅行"))
					.findViewById(R.id.btn_cartremove).performClick();
			waitFor("- given up", () -> !activity.dialog.isShowing());
		});
	}

	/** Job 16: delete a line. */
	@Test
	public void deleteLine() throws Exception {
		loggedIn();
		cartOf(USER, "B0006", "B0008");
		Activity_cartshow activity = cart(open(Activity_cartshow.class));
		click(activity, R.id.btn_cart_edit);
		int line = find(activity.cartListView, R.id.cartedititem_title, "四季随笔");
		rows(activity.cartListView).get(line).findViewById(R.id.btn_cartdel).performClick();
		waitFor("line gone", () -> find(activity.cartListView, R.id.cartedititem_title, "四季随笔") < 0);
		assertTrue(find(activity.cartListView, R.id.cartedititem_title, "小熊去旅行") > 0);
		assertEquals("1", activity.getSharedPreferences("userinfo", 0).getString("BaseCartCount", ""));
	}

	/** Job 17: check out with the stock check: too little names the goods, enough opens the order form. */
	@Test
	public void checkOut() throws Exception {
		loggedIn();
		cartOf(USER, "B0003", "B0003");
		Activity_cartshow shortOf = cart(open(Activity_cartshow.class));
		click(shortOf, R.id.btn_cart_commit);
		toast("品种： 小镇的夜晚 存数不够，请修改数量！");

		cartOf(USER, "B0006", "B0008");
		Activity_cartshow activity = cart(open(Activity_cartshow.class));
		click(activity, R.id.btn_cart_commit);
		Activity_Order_Commit form = next(activity, Activity_Order_Commit.class);
		assertEquals("￥42.40", text(form, R.id.tv_total_cost));
		assertEquals(2, ((ListView) form.findViewById(R.id.cart_commit_listview)).getAdapter().getCount());
		// the row of the first line, reused by the list for the second, shows the second
		ListView lines = (ListView) form.findViewById(R.id.cart_commit_listview);
		View reused = lines.getAdapter().getView(1, rows(lines).get(0), lines);
		assertEquals(((TextView) rows(lines).get(1).findViewById(R.id.cartitem_title)).getText().toString(),
				((TextView) reused.findViewById(R.id.cartitem_title)).getText().toString());
	}

	/**
	 * Job 46: favourites open from the home, personal and cart screens; a row opens its goods (no
	 * reply: the spinner goes); logged out goes to login.
	 */
	@Test
	public void viewFavourites() throws Exception {
		loggedIn();
		new ShopApiClient().addFavorite(USER, "B0010");
		MainActivity home = open(MainActivity.class);
		click(home, R.id.index_promotion_btn);
		Activity_favorite list = favourites(next(home, Activity_favorite.class));
		offline("*", () -> {
			clickRow(list.listView, find(list.listView, R.id.favoriteitem_title, "编程入门"));
			waitFor("spinner gone without a reply", () -> !list.dialog.isShowing());
		});
		clickRow(list.listView, find(list.listView, R.id.favoriteitem_title, "编程入门"));
		assertEquals("B0010", next(list, GoodDetailActivity.class).bcode);

		Activity_Personal personal = open(Activity_Personal.class);
		click(personal, R.id.layout_personalfavorite);
		favourites(next(personal, Activity_favorite.class));
		Activity_cartshow cart = open(Activity_cartshow.class);
		click(cart, R.id.btn_cart_favorite);
		favourites(next(cart, Activity_favorite.class));

		loggedOut();
		click(home, R.id.index_promotion_btn);
		next(home, LoginActivity.class);
	}

	private static Activity_favorite favourites(Activity_favorite activity) {
		waitFor("favourites", () -> activity.listView.getAdapter() != null);
		return activity;
	}

	/** Job 47: remove a favourite: the row goes at once and stays gone. */
	@Test
	public void removeFavourite() throws Exception {
		loggedIn();
		new ShopApiClient().addFavorite(USER, "B0007");
		Activity_favorite list = favourites(open(Activity_favorite.class));
		int row = find(list.listView, R.id.favoriteitem_title, "草木笔记");
		rows(list.listView).get(row).findViewById(R.id.btn_removefavorite).performClick();
		assertTrue(find(list.listView, R.id.favoriteitem_title, "草木笔记") < 0);
		waitFor("removed", () -> !new ShopApiClient().getFavorites(USER).toString().contains("B0007"));
		Activity_favorite again = favourites(open(Activity_favorite.class));
		assertTrue(find(again.listView, R.id.favoriteitem_title, "草木笔记") < 0);
	}
}
