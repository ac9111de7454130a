/*
 * Drives the order screens end to end under Robolectric, each test placing its own orders and then
 * checking what the order activities show for them. Orders are placed through
 * ShopApiClient.insertOrderInfo and then moved to a status with ShopServer.setStatus or markPaid.
 * A test then opens an order activity and checks the rows its list adapter builds. The helpers
 * chain: order builds the bill XML and returns the order number, listed waits until row can find
 * that number's row, and text, shown, confirm and badge read or act on that row. The @Before
 * method logs in before every test, since the orders and lists belong to USER.
 */
package com.taldabex.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import com.pelvaro.bookshop.utils.BadgeView;
import com.pelvaro.bookshop.utils.NotificationService;
import com.pelvaro.bookshop.utils.ShopApiClient;
import com.yuetaowang.R;

import stub.ShopServer;

/**
 * Jobs 24-32 and 62: the order centre, the four order lists, order detail, cancel, confirm
 * receipt, returns and the order notification. Every order a test acts on is its own, placed with
 * the checkout's remote call and moved on by the shop (ShopServer.setStatus); no seed order is
 * changed.
 */
public class OrderJobsTest extends ShopTestBase {
	/**
	 * Goods codes that order(boolean) cycles through, so that consecutive one-item orders differ;
	 * with four codes, the fifth such order repeats the first code.
	 */
	private static final String[] GOODS = { "B0008", "B0001", "B0010", "B0005" };
	/**
	 * Index into GOODS that is static and never reset, so it keeps counting across all tests in
	 * the class; order(boolean) takes it modulo GOODS.length.
	 */
	private static int next;

	/**
	 * Runs before every test, so each test starts logged in as USER.
	 */
	@Before
	public void login() throws Exception {
		loggedIn();
	}

	/** Places an order as the checkout does (goods "code" or "code=qty"); pick-up orders are paid on site. */
	private static String order(boolean pickUp, String... goods) {
		// Builds the bill in the checkout's XML form, with one goods element per argument carrying
		// its code and quantity.
		StringBuilder xml = new StringBuilder("<dataexchange version=\"1.0\"><bill seq=\"1\">");
		for (String g : goods) {
			// Appending "=1" supplies a default quantity: "B0010" becomes "B0010=1" and splits to
			// [B0010, 1], while "B0008=2" becomes "B0008=2=1" and splits to [B0008, 2, 1], of
			// which only the first two parts are used.
			String[] line = (g + "=1").split("=");
			xml.append("<goods code=\"" + line[0] + "\" qty=\"" + line[1] + "\"></goods>");
		}
		// Pick-up orders get placeholder consignee fields, no invoice, payment on site and store
		// pick-up. Express orders get a full address, a personal invoice, online payment and
		// express transport. The express order passes "5" where the pick-up order passes "0", and
		// the detail test later reads that back as ￥5.00 postage.
		String number = new ShopApiClient().insertOrderInfo(xml + "</bill></dataexchange>", USER,
				pickUp ? "自提 自提 自提" : "张三 13800138000 重庆市市辖区渝中区解放碑示例路1号", pickUp ? "不开发票" : "个人 (张三)",
				pickUp ? "现场付款" : "在线支付", pickUp ? "自取（示例门店服务台）" : "快递", "0", pickUp ? "0" : "5", "", "500103");
		// A null number fails the test here, instead of later as a failed list lookup.
		assertNotNull("order placed", number);
		return number;
	}

	/**
	 * Places a one-item order with the next code in the rotation; for example, with next at 5 it
	 * orders GOODS[1], B0001.
	 */
	private static String order(boolean pickUp) {
		return order(pickUp, GOODS[next++ % GOODS.length]);
	}

	/**
	 * Has the stub shop set the status right after placing, so the app sees an order already at
	 * that stage (for example "发货完成") without going through payment or shipping.
	 */
	private static String order(String status, boolean pickUp) throws Exception {
		String number = order(pickUp);
		ShopServer.setStatus(number, status);
		return number;
	}

	/** The row a list shows for an order, as its own adapter makes it; null when it is not listed. */
	private static View row(ListView list, String number) {
		ListAdapter adapter = list.getAdapter();
		// The adapter is checked on every pass because a list may have none while it loads; with
		// no adapter the loop never runs and the method returns null.
		for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
			// Each row is built with a null convertView, so the match is made on what the adapter
			// binds for that position and not on a recycled view.
			View row = adapter.getView(i, null, list);
			// The number label carries the "订单号:" prefix, so the comparison adds it; a partial
			// number never matches.
			if (((TextView) row.findViewById(R.id.tv_order_number)).getText().toString().equals("订单号:" + number))
				return row;
		}
		return null;
	}

	private static View listed(ListView list, String number) {
		// Once the row exists, it is built once more, so the caller gets a view from the adapter's
		// current state.
		waitFor("order " + number + " listed", () -> row(list, number) != null);
		return row(list, number);
	}

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	/**
	 * Only VISIBLE counts as shown; INVISIBLE and GONE both read as not shown.
	 */
	private static boolean shown(View row, int id) {
		return row.findViewById(id).getVisibility() == View.VISIBLE;
	}

	/** Clicks a view of a row and answers the confirmation dialog. */
	private static void confirm(View row, int id, boolean yes) {
		// The click is expected to open an AlertDialog, and the latest dialog Robolectric recorded
		// is taken to be it.
		row.findViewById(id).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertNotNull(dialog);
		// yes presses the positive button and no the negative one; the cancel test uses no to
		// check that declining leaves the status unchanged.
		dialog.getButton(yes ? AlertDialog.BUTTON_POSITIVE : AlertDialog.BUTTON_NEGATIVE).performClick();
	}


	/** The number a badge shows on a view, 0 when none shows. */
	private static int badge(View target) {
		// The badge is searched for among the target's siblings, so the target must sit in a
		// ViewGroup. The first visible BadgeView wins, and its text must parse as an int.
		ViewGroup parent = (ViewGroup) target.getParent();
		for (int i = 0; i < parent.getChildCount(); i++)
			if (parent.getChildAt(i) instanceof BadgeView && parent.getChildAt(i).getVisibility() == View.VISIBLE)
				return Integer.parseInt(((TextView) parent.getChildAt(i)).getText().toString());
		// A missing or hidden badge counts as 0.
		return 0;
	}

	/**
	 * Reaches the order centre the way a user does, through the home screen's order button,
	 * instead of launching it directly.
	 */
	private static Activity_Personal_Order_Center centre() {
		MainActivity home = open(MainActivity.class);
		click(home, R.id.index_order_query_btn);
		return next(home, Activity_Personal_Order_Center.class);
	}

	private static int[] badges(Activity_Personal_Order_Center centre) {
		// The array order is unpaid, waiting to receive, waiting for pick-up;
		// orderCentreCountsEachKindOfOrder adds one to each position in that order.
		return new int[] { badge(centre.nopayOrderLayout), badge(centre.waitReceiveOrderLayout),
				badge(centre.waitPickupOrderLayout) };
	}

	private static Activity_Order_DetailInfo detail(Activity from) {
		Activity_Order_DetailInfo detail = next(from, Activity_Order_DetailInfo.class);
		// Both the number header and an adapter on the lines list must be present, because callers
		// read either one right after this returns.
		waitFor("detail header and lines", () -> detail.orderNumberView.getText().toString().startsWith("订单编号：")
				&& detail.listView.getAdapter() != null);
		return detail;
	}

	@Test
	public void orderCentreCountsEachKindOfOrder() throws Exception {
		// One order of each kind comes first so that every badge is above zero before the baseline
		// is taken; a badge reading 0 could otherwise just mean the counts had not loaded yet.
		order(false);
		order("发货完成", false);
		order("配货完成", true);
		Activity_Personal_Order_Center first = centre();
		waitFor("three badges", () -> Arrays.stream(badges(first)).allMatch(count -> count > 0));
		int[] before = badges(first);
		order(false);
		order("发货完成", false);
		order("配货完成", true);
		Activity_Personal_Order_Center centre = centre();
		// One more order of each kind must raise each badge by exactly one on a freshly opened
		// centre; for example, {3,2,4} becomes {4,3,5}.
		int[] after = { before[0] + 1, before[1] + 1, before[2] + 1 };
		waitFor("badges counted again", () -> Arrays.equals(after, badges(centre)));

		// logged out, the home button leads to the login screen
		RuntimeEnvironment.getApplication().getSharedPreferences("userinfo", Context.MODE_PRIVATE).edit()
				.remove("UserCode").commit();
		// commit writes the preference removal synchronously, so the removal is already stored
		// before MainActivity is opened and its button is clicked.
		MainActivity home = open(MainActivity.class);
		click(home, R.id.index_order_query_btn);
		next(home, LoginActivity.class);
	}

	@Test
	public void allOrdersShowTheButtonsOfEachStatus() throws Exception {
		// paid is placed exactly like submitted and then marked paid, so the two orders differ
		// only by payment; sent is set to "发货完成".
		String submitted = order(false), paid = order(false), sent = order("发货完成", false);
		ShopServer.markPaid(paid);
		Activity_Personal_Order_Center centre = open(Activity_Personal_Order_Center.class);
		click(centre, R.id.layout_all_order);
		Activity_Order_All all = next(centre, Activity_Order_All.class);

		View row = listed(all.listView, submitted);
		assertEquals("订单提交", text(row, R.id.tv_order_status));
		// A submitted order offers pay and cancel but not the receipt button.
		assertTrue(shown(row, R.id.layout_detail_pay) && shown(row, R.id.imageView_cancel));
		assertTrue(!shown(row, R.id.layout_order_finish));
		ListView lines = row.findViewById(R.id.order_commit_listview);
		// Each order row nests its own goods list, and a one-item order gives one line there.
		assertEquals(1, lines.getAdapter().getCount());

		row = listed(all.listView, paid);
		assertEquals("已付款", text(row, R.id.tv_order_status));
		// Once an order is paid the pay button goes, but cancel stays.
		assertTrue(!shown(row, R.id.layout_detail_pay) && shown(row, R.id.imageView_cancel));

		row = listed(all.listView, sent);
		assertEquals("发货完成", text(row, R.id.tv_order_status));
		// A shipped order swaps cancel for the receipt button.
		assertTrue(shown(row, R.id.layout_order_finish) && !shown(row, R.id.imageView_cancel));
		assertTrue(!shown(row, R.id.layout_detail_pay));
	}

	@Test
	public void unpaidOrdersOfferPayAndDetail() throws Exception {
		String first = order(false), second = order(false);
		Activity_Personal personal = open(Activity_Personal.class);
		click(personal, R.id.layout_nopay_order);
		Activity_Order_Nopay nopay = next(personal, Activity_Order_Nopay.class);

		// Waiting for second as well ensures the lookup for first picks the right row from a list
		// holding several unpaid orders.
		listed(nopay.orderListView, second);
		View row = listed(nopay.orderListView, first);
		assertEquals("订单提交", text(row, R.id.tv_order_status));
		row.findViewById(R.id.btn_order_topay).performClick();
		// The pay click must start Activity_Order_bankpay_web with the order number in the
		// "PayNumber" extra; getNextStartedActivity takes the intent that this click started.
		Intent pay = shadowOf(nopay).getNextStartedActivity();
		assertEquals(Activity_Order_bankpay_web.class.getName(), pay.getComponent().getClassName());
		assertEquals(first, pay.getStringExtra("PayNumber"));

		row.findViewById(R.id.btn_order_detail_info).performClick();
		assertEquals("订单编号：" + first, detail(nopay).orderNumberView.getText().toString());
	}

	@Test
	public void waitReceiveListOpensFromThePersonalCentre() throws Exception {
		String first = order("发货完成", false), second = order("发货完成", false);
		Activity_Personal personal = open(Activity_Personal.class);
		click(personal, R.id.layout_wait_receive_order);
		Activity_Order_Wait_Receive receive = next(personal, Activity_Order_Wait_Receive.class);

		listed(receive.orderListView, first);
		View row = listed(receive.orderListView, second);
		assertEquals("发货完成", text(row, R.id.tv_order_status));
		assertTrue(shown(row, R.id.layout_order_finish) && !shown(row, R.id.layout_detail_pay));
		assertTrue(!shown(row, R.id.imageView_cancel));
		row.findViewById(R.id.btn_order_detail_info).performClick();
		assertEquals("订单编号：" + second, detail(receive).orderNumberView.getText().toString());
	}

	@Test
	public void waitPickUpListShowsWhatIsPaid() throws Exception {
		// Both orders are pick-up orders at "配货完成", and only paid is marked paid. Their status
		// texts then differ ("未付款" against "已付款"), and cancel is offered only while the order is
		// unpaid.
		String unpaid = order("配货完成", true), paid = order("配货完成", true);
		ShopServer.markPaid(paid);
		Activity_Personal_Order_Center centre = open(Activity_Personal_Order_Center.class);
		click(centre, R.id.layout_wait_zhiti_order);
		Activity_Order_Wait_ZhiTi zhiti = next(centre, Activity_Order_Wait_ZhiTi.class);

		View row = listed(zhiti.orderListView, unpaid);
		assertEquals("未付款", text(row, R.id.tv_order_status));
		assertTrue(shown(row, R.id.imageView_cancel));
		row = listed(zhiti.orderListView, paid);
		assertEquals("已付款", text(row, R.id.tv_order_status));
		assertTrue(!shown(row, R.id.imageView_cancel));
		row.findViewById(R.id.btn_order_detail_info).performClick();
		assertEquals("订单编号：" + paid, detail(zhiti).orderNumberView.getText().toString());
	}

	/** The goods row a list makes for line 1, and the one it makes reusing line 0's row, show the same. */
	private static void reusedRowShowsItsLine(ListView lines) {
		ListAdapter adapter = lines.getAdapter();
		// The check needs exactly two lines, which is why callers order two different goods.
		assertEquals(2, adapter.getCount());
		View fresh = adapter.getView(1, null, lines), reused = adapter.getView(1, adapter.getView(0, null, lines), lines);
		for (int id : new int[] { R.id.cartitem_title, R.id.cartitem_price, R.id.cartitem_qty })
			assertEquals(text(fresh, id), text(reused, id));
	}

	private static ListView lines(View row) {
		return row.findViewById(R.id.order_commit_listview);
	}

	/** Jobs 25-29: in every order list and the order detail, a reused goods row shows its own line. */
	@Test
	public void reusedGoodsRowsShowTheirOwnLine() throws Exception {
		// Each order has two distinct lines, B0008 with qty 2 and B0010 with qty 1, so a row
		// reused for the wrong line differs in title, price and quantity.
		String unpaid = order(false, "B0008=2", "B0010"), sent = order(false, "B0008=2", "B0010"),
				packed = order(true, "B0008=2", "B0010");
		// The three statuses place the orders in the unpaid, wait-receive and pick-up lists
		// respectively.
		ShopServer.setStatus(sent, "发货完成");
		ShopServer.setStatus(packed, "配货完成");
		Activity_Order_All all = open(Activity_Order_All.class);
		reusedRowShowsItsLine(lines(listed(all.listView, unpaid)));
		reusedRowShowsItsLine(lines(listed(open(Activity_Order_Nopay.class).orderListView, unpaid)));
		reusedRowShowsItsLine(lines(listed(open(Activity_Order_Wait_Receive.class).orderListView, sent)));
		reusedRowShowsItsLine(lines(listed(open(Activity_Order_Wait_ZhiTi.class).orderListView, packed)));
		// The detail screen is opened from the all-orders list built at the start, so the detail's
		// goods list is covered too.
		listed(all.listView, unpaid).findViewById(R.id.btn_order_detail_info).performClick();
		reusedRowShowsItsLine(detail(all).listView);
	}

	@Test
	public void orderDetailShowsHeaderLinesAndOpensGoods() throws Exception {
		// express has two lines for the detail list; pickUp is a one-item order taking the next
		// code in the GOODS rotation.
		String express = order(false, "B0008", "B0010"), pickUp = order(true);
		Activity_Order_All all = open(Activity_Order_All.class);
		listed(all.listView, express).findViewById(R.id.btn_order_detail_info).performClick();
		Activity_Order_DetailInfo detail = detail(all);
		// each header row shows its label once
		assertEquals("订单编号：" + express + " ", HomeAndSearchJobsTest.texts((View) detail.orderNumberView.getParent()));
		assertEquals("订单状态：订单提交 ", HomeAndSearchJobsTest.texts((View) detail.statusView.getParent()));
		assertEquals("快递", detail.transportView.getText().toString());
		assertEquals("张三 13800138000 重庆市市辖区渝中区解放碑示例路1号", detail.addressView.getText().toString());
		assertEquals("个人 (张三)", detail.billView.getText().toString());
		assertEquals("￥5.00", detail.postCostView.getText().toString());
		// For an express order, both the pick-up code row and the return button are hidden.
		assertEquals(View.GONE, detail.thCodeLayout.getVisibility());
		assertEquals(View.GONE, detail.quitButton.getVisibility());
		ListAdapter lines = detail.listView.getAdapter();
		assertEquals(2, lines.getCount());
		View line = lines.getView(1, null, detail.listView);
		assertEquals("编程入门", ((TextView) line.findViewById(R.id.cartitem_title)).getText().toString());

		detail.listView.performItemClick(line, 1, 1);
		// The intent is kept in a one-element array because the lambda may change the array's
		// contents but not assign to a local variable.
		Intent[] goods = new Intent[1];
		waitFor("goods detail", () -> (goods[0] = shadowOf(detail).getNextStartedActivity()) != null);
		assertEquals(GoodDetailActivity.class.getName(), goods[0].getComponent().getClassName());
		assertEquals("B0010", goods[0].getStringExtra("cstrBcode"));
		assertEquals("编程入门", goods[0].getStringExtra("cstrTitle"));

		listed(all.listView, pickUp).findViewById(R.id.btn_order_detail_info).performClick();
		Activity_Order_DetailInfo desk = detail(all);
		// The pick-up code row is waited for before the pick-up address and invoice are read.
		waitFor("pick-up header", () -> HomeAndSearchJobsTest.texts(desk.thCodeLayout).startsWith("提货代码："));
		assertEquals("取货地址：示例门店服务台 (000-00000000)", desk.addressView.getText().toString());
		assertEquals("不开发票", desk.billView.getText().toString());
		assertEquals(View.VISIBLE, desk.thCodeLayout.getVisibility());
	}

	@Test
	public void cancelFromEachListThatOffersIt() throws Exception {
		// kept and keptZhiti stay listed throughout, which shows that each cancel removes only its
		// own order.
		String fromAll = order(false), fromNopay = order(false), kept = order(false);
		String fromZhiti = order("配货完成", true), keptZhiti = order("配货完成", true);

		Activity_Order_All all = open(Activity_Order_All.class);
		// Answering no must leave the order as submitted.
		confirm(listed(all.listView, fromAll), R.id.imageView_cancel, false);
		assertEquals("订单提交", text(listed(all.listView, fromAll), R.id.tv_order_status));
		confirm(listed(all.listView, fromAll), R.id.imageView_cancel, true);
		toast("取消成功！");
		// After a cancel, the all-orders list keeps the order but shows it as "订单取消" with no
		// cancel button; the unpaid and pick-up lists below drop the cancelled order instead.
		waitFor("all list reloaded", () -> "订单取消".equals(text(row(all.listView, fromAll), R.id.tv_order_status)));
		assertTrue(!shown(row(all.listView, fromAll), R.id.imageView_cancel));

		Activity_Order_Nopay nopay = open(Activity_Order_Nopay.class);
		// kept is confirmed as listed before the cancel, so finding it again afterwards shows that
		// the reload kept the other rows.
		listed(nopay.orderListView, kept);
		confirm(listed(nopay.orderListView, fromNopay), R.id.imageView_cancel, true);
		toast("取消成功！");
		waitFor("unpaid list reloaded", () -> row(nopay.orderListView, fromNopay) == null);
		listed(nopay.orderListView, kept);

		Activity_Order_Wait_ZhiTi zhiti = open(Activity_Order_Wait_ZhiTi.class);
		listed(zhiti.orderListView, keptZhiti);
		confirm(listed(zhiti.orderListView, fromZhiti), R.id.imageView_cancel, true);
		toast("取消成功！");
		waitFor("pick-up list reloaded", () -> row(zhiti.orderListView, fromZhiti) == null);
		listed(zhiti.orderListView, keptZhiti);
	}

	@Test
	public void confirmReceiptFromAllOrdersAndWaitReceive() throws Exception {
		// All three orders are shipped: fromAll is received through the all-orders list, fromList
		// through the wait-receive list, and kept is never received.
		String fromAll = order("发货完成", false), fromList = order("发货完成", false), kept = order("发货完成", false);

		Activity_Order_All all = open(Activity_Order_All.class);
		Activity_Order_Wait_Receive receive = open(Activity_Order_Wait_Receive.class);
		// This row is built before fromAll is received, so clicking it later asks the shop to
		// receive an order that has already been received.
		View shownBefore = listed(receive.orderListView, fromAll);
		confirm(listed(all.listView, fromAll), R.id.layout_order_finish, true);
		toast("确认收货成功！");
		waitFor("all list reloaded", () -> "用户收货".equals(text(row(all.listView, fromAll), R.id.tv_order_status)));
		assertTrue(!shown(row(all.listView, fromAll), R.id.layout_order_finish));
		// a row shown before the order was received elsewhere: the shop refuses, the spinner goes
		confirm(shownBefore, R.id.layout_order_finish, true);
		toast("收货失败！");
		assertFalse(receive.dialog.isShowing());

		listed(receive.orderListView, kept);
		confirm(listed(receive.orderListView, fromList), R.id.layout_order_finish, true);
		toast("收货成功！");
		waitFor("wait-receive list reloaded", () -> row(receive.orderListView, fromList) == null);
		listed(receive.orderListView, kept);
		// The all-orders list last reloaded before fromList was received, so its row still offers
		// the receipt button. The shop refuses the request, and the list's dialog must be closed
		// afterwards.
		confirm(listed(all.listView, fromList), R.id.layout_order_finish, true);
		toast("确认收货失败！");
		assertFalse(all.dialog.isShowing());
	}

	@Test
	public void returnGoodsFromAFinishedOrder() throws Exception {
		// Two lines, B0008 with qty 2 and B0001 with qty 1, give a return quantity of 3 when both
		// are picked.
		String finished = order(false, "B0008=2", "B0001");
		ShopServer.setStatus(finished, "订单完结");
		Activity_Order_All all = open(Activity_Order_All.class);
		listed(all.listView, finished).findViewById(R.id.btn_order_detail_info).performClick();
		Activity_Order_DetailInfo detail = detail(all);
		waitFor("return offered", () -> detail.quitButton.getVisibility() == View.VISIBLE);

		// no line picked: the server takes no return
		click(detail, R.id.btn_order_quit);
		Activity_Good_Quit quit = returnScreen(detail);
		// Both lines start checked, and clicking each check box unchecks it. That leaves a return
		// quantity of 0, which the shop rejects.
		pick(quit, 0, R.id.check_isincar);
		pick(quit, 1, R.id.check_isincar);
		assertEquals("0", quit.quitQtyView.getText().toString());
		click(quit, R.id.btn_order_quit);
		toast("提交失败！");

		click(detail, R.id.btn_order_quit);
		Activity_Good_Quit again = returnScreen(detail);
		assertEquals(finished, ((TextView) again.findViewById(R.id.tv_order_number)).getText().toString());
		// On a fresh return screen both lines are picked again, giving 2+1 = 3.
		assertEquals("3", again.quitQtyView.getText().toString());
		pick(again, 0, R.id.btn_qtyadd);
		assertEquals("退货数不能大于购买数!", ShadowToast.getTextOfLatestToast());
		pick(again, 0, R.id.btn_qtyremove);
		pick(again, 0, R.id.btn_qtyremove);
		assertEquals("勾选退货后的退货数不能为0!", ShadowToast.getTextOfLatestToast());
		pick(again, 1, R.id.check_isincar);
		assertEquals("1", again.quitQtyView.getText().toString());
		click(again, R.id.btn_order_quit);
		// The success toast must carry a numeric return number.
		waitFor("return number", () -> String.valueOf(ShadowToast.getTextOfLatestToast()).matches("提交成功，退货单号:\\d+"));
		// The detail screen, still open beneath the return screen, must show the return-status
		// button and hide the return button.
		waitFor("detail learns of the return", () -> detail.quitStatusButton.getVisibility() == View.VISIBLE);
		assertEquals(View.GONE, detail.quitButton.getVisibility());
	}

	private static Activity_Good_Quit returnScreen(Activity_Order_DetailInfo detail) {
		Activity_Good_Quit quit = next(detail, Activity_Good_Quit.class);
		// Both lines must be in items and an adapter must be set before tests pick lines by
		// position 0 or 1.
		waitFor("return lines", () -> quit.cartListView.getAdapter() != null && quit.items.size() == 2);
		return quit;
	}

	/** Clicks a control of a return line, on the row the screen's adapter makes for it. */
	private static void pick(Activity_Good_Quit quit, int line, int id) {
		// Each pick builds a fresh row view, so only state that the adapter keeps per line carries
		// from one pick to the next.
		quit.cartListView.getAdapter().getView(line, null, quit.cartListView).findViewById(id).performClick();
	}

	@Test
	public void loginStartsTheOrderNotification() throws Exception {
		LoginActivity login = open(LoginActivity.class);
		((EditText) login.findViewById(R.id.loginaccount)).setText(USER);
		((EditText) login.findViewById(R.id.loginpassword)).setText("123456");
		click(login, R.id.login);
		Intent[] started = new Intent[1];
		// The login click must start NotificationService; the started intent is read from the
		// application's shadow.
		waitFor("service started", () -> (started[0] = shadowOf(RuntimeEnvironment.getApplication())
				.getNextStartedService()) != null);
		assertEquals(NotificationService.class.getName(), started[0].getComponent().getClassName());

		// The service is built from that intent and started by hand, because Robolectric records
		// service starts without running them.
		Robolectric.buildService(NotificationService.class, started[0]).create().startCommand(0, 1);
		NotificationManager manager = (NotificationManager) login.getSystemService(Context.NOTIFICATION_SERVICE);
		waitFor("notification", () -> shadowOf(manager).getAllNotifications().size() > 0);
		Notification notification = shadowOf(manager).getAllNotifications().get(0);
		assertEquals("新消息", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
		assertEquals("查看你的订单信息......（后续功能开发中）NEWS!",
				notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
		assertEquals("新消息", notification.tickerText);
		// The notification must have a registered channel and an immutable content PendingIntent,
		// and that intent must open the order centre.
		assertNotNull("channel", manager.getNotificationChannel(notification.getChannelId()));
		assertTrue(shadowOf(notification.contentIntent).isImmutable());
		Intent opens = shadowOf(notification.contentIntent).getSavedIntent();
		assertEquals(Activity_Personal_Order_Center.class.getName(), opens.getComponent().getClassName());
	}
}
