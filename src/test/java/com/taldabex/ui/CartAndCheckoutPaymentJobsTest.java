/*
 * Runs the order form and its payment screens end to end. Each test logs in and reaches the form
 * in one of two ways: buying one copy from the goods detail, or checking out a cart seeded with
 * cartOf. It then fills the form through its sub-screens and submits. The private helpers chain in
 * that order: buyNow gives a form, choose opens a sub-screen from it and presses an option,
 * confirm presses submit and accepts the confirmation dialog, and submit puts pick-up, a pay
 * method and confirm together. Two tests idle the main looper while holding the ShopServer class
 * lock, to control when replies reach a screen, as their in-line comments describe.
 */
package com.taldabex.ui;

import static com.taldabex.ui.CartAndCheckoutJobsTest.cartOf;
import static com.taldabex.ui.CartAndCheckoutJobsTest.clickRow;
import static com.taldabex.ui.CartAndCheckoutJobsTest.detail;
import static com.taldabex.ui.CartAndCheckoutJobsTest.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import com.pelvaro.bookshop.utils.Data;
import com.pelvaro.bookshop.utils.ShopApiClient;
import com.yuetaowang.R;

import stub.ShopServer;

/** Jobs 18-23: the order form, member balance, submitting and paying. */
public class CartAndCheckoutPaymentJobsTest extends ShopTestBase {

	/** Buy now, one copy, from the goods detail. */
	private static Activity_Order_Commit buyNow(String bcode) {
		// The detail helper returns only once title and stock are shown, so the buy taps act on a
		// loaded screen. With no quantity change the panel buys a single copy, which the price
		// checks rely on, for example 16.80 for B0008.
		GoodDetailActivity detail = detail(bcode);
		click(detail, R.id.btn_buy);
		click(detail, R.id.btn_qty_buy);
		return next(detail, Activity_Order_Commit.class);
	}

	/** Opens a sub-screen of the form and checks one of its options. */
	private static void choose(Activity_Order_Commit form, int entry, Class<? extends Activity> screen, int radio) {
		// The option is pressed on the screen that next returns, so the entry tap must start
		// exactly the screen class given here.
		click(form, entry);
		next(form, screen).findViewById(radio).performClick();
	}


	private static void confirm(Activity_Order_Commit form) {
		click(form, R.id.btn_order_commit);
		// The message is checked before the positive button is pressed, so the test fails rather
		// than pressing a button on some other dialog.
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("是否确认提交订单？", shadowOf(dialog).getMessage().toString());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
	}

	/** Picks pick-up and the pay method, then submits. */
	private static void submit(Activity_Order_Commit form, int payRadio) {
		// Transport option radio1 is pick-up, which orderForm shows replaces the address, so no
		// delivery address is needed before confirming.
		choose(form, R.id.linearLayout_transport, Activity_Commit_Transport_Show.class, R.id.radio1);
		choose(form, R.id.linearLayout_pay, Activity_Commit_Pay_Show.class, payRadio);
		// Confirming before the form shows the pay choice could submit the form without it, so the
		// wait comes first.
		waitFor("pay method", () -> text(form, R.id.tv_commit_pay).length() > 0);
		confirm(form);
	}

	/** Job 18: address (with postage), new address, transport, invoice, pay method, goods line; no address yet. */
	@Test
	public void orderForm() throws Exception {
		loggedIn();
		Activity_Order_Commit form = buyNow("B0008");
		// Before any address is chosen, the total is just one copy's price.
		assertEquals("￥16.80", text(form, R.id.textView_cost));
		click(form, R.id.linearLayout_address);
		Activity_Commit_Address_Show picker = addresses(next(form, Activity_Commit_Address_Show.class));
		clickRow(picker.addressListView, find(picker.addressListView, R.id.person_address_info, "解放碑示例路1号"));
		// The chosen address adds 5.00 postage, so 16.80 + 5.00 = 21.80, as asserted two lines on.
		waitFor("postage", () -> text(form, R.id.tv_post_cost).equals("￥5.00"));
		assertEquals("张三 13800138000 重庆市市辖区渝中区解放碑示例路1号", text(form, R.id.tv_commit_address));
		assertEquals("￥21.80", text(form, R.id.textView_cost));

		click(form, R.id.linearLayout_address);
		picker = addresses(next(form, Activity_Commit_Address_Show.class));
		click(picker, R.id.layout_create_address);
		Activity_InsertPersonalAddress create = next(picker, Activity_InsertPersonalAddress.class);
		// The save is only tried once the district spinner has a selected item.
		waitFor("districts", () -> create.countrySpinner.getSelectedItem() != null);
		type(create, R.id.person_name, "王订单");
		type(create, R.id.person_detail_address, "示例街2号");
		click(create, R.id.btn_addressupdate);
		// The first save has no contact number and is refused with a prompt. Adding the number
		// lets the save go through and return to the picker.
		toast("请输入联系方式！");
		type(create, R.id.person_contact, "13600136000");
		click(create, R.id.btn_addressupdate);
		picker = addresses(next(create, Activity_Commit_Address_Show.class));
		clickRow(picker.addressListView, find(picker.addressListView, R.id.person_address_cname, "王订单"));
		// The new address lies in another region and brings 10.00 postage instead of 5.00, so
		// postage follows the chosen address.
		waitFor("postage of 北京", () -> text(form, R.id.tv_post_cost).equals("￥10.00"));
		assertEquals("王订单 13600136000 北京市市辖区东城区示例街2号", text(form, R.id.tv_commit_address));

		choose(form, R.id.linearLayout_transport, Activity_Commit_Transport_Show.class, R.id.radio1);
		// Pick-up replaces the address text and drops postage, so the total falls back to the bare
		// 16.80.
		waitFor("pick-up", () -> text(form, R.id.tv_commit_address).equals("自提 自提 自提"));
		assertEquals("￥16.80", text(form, R.id.textView_cost));
		choose(form, R.id.linearLayout_transport, Activity_Commit_Transport_Show.class, R.id.radio0);
		waitFor("express", () -> text(form, R.id.tv_commit_transport).equals("快递"));
		// Switching back to express clears the address rather than restoring the earlier one.
		assertEquals("请选择收货地址", text(form, R.id.tv_commit_address));

		click(form, R.id.linearLayout_bill);
		Activity_Commit_Bill_Show none = next(form, Activity_Commit_Bill_Show.class);
		click(none, R.id.btn_bill);
		// Pressing the bill button with no option changed closes the screen and sets no invoice.
		waitFor("no invoice", none::isFinishing);
		assertEquals("不开发票", text(form, R.id.tv_commit_bill));
		click(form, R.id.linearLayout_bill);
		Activity_Commit_Bill_Show bill = next(form, Activity_Commit_Bill_Show.class);
		bill.findViewById(R.id.radio1).performClick();
		type(bill, R.id.edt_billtop, "张三");
		click(bill, R.id.btn_bill);
		choose(form, R.id.linearLayout_pay, Activity_Commit_Pay_Show.class, R.id.radio0);
		waitFor("invoice and pay", () -> text(form, R.id.tv_commit_bill).equals("开具发票 (张三)")
				&& text(form, R.id.tv_commit_pay).equals("在线支付"));

		// Row 0 is the single bought line, and tapping it opens that goods' detail.
		clickRow((ListView) form.findViewById(R.id.cart_commit_listview), 0);
		assertEquals("B0008", next(form, GoodDetailActivity.class).bcode);

		// a member with no address: the picker opens empty and offers a new one
		AccountJobsTest.newUser("user8noaddress", "13700080018");
		// This buy-now runs as the member created just above, who has no saved address.
		Activity_Order_Commit bare = buyNow("B0008");
		click(bare, R.id.linearLayout_address);
		Activity_Commit_Address_Show empty = next(bare, Activity_Commit_Address_Show.class);
		// Once the reply is stored, the pause and idle give any late adapter time to be set. The
		// null check below then shows that no rows were built, not merely that the check came
		// early.
		waitFor("address reply", () -> empty.addresses.size() > 0);
		Thread.sleep(200);
		shadowOf(Looper.getMainLooper()).idle();
		assertNull("no address rows", empty.addressListView.getAdapter());
		click(empty, R.id.layout_create_address);
		next(empty, Activity_InsertPersonalAddress.class);
	}

	/**
	 * Callers find rows only after this returns, because before the adapter is set the list has no
	 * rows to search.
	 */
	private static Activity_Commit_Address_Show addresses(Activity_Commit_Address_Show picker) {
		waitFor("addresses", () -> picker.addressListView.getAdapter() != null);
		return picker;
	}

	/**
	 * Job 18, deleting at the picker: a row tapped before the list is read again picks the address
	 * it shows; deleting the last one leaves no row, and the picker then opens without a spinner.
	 */
	@Test
	public void deleteAddressesAtThePicker() throws Exception {
		AccountJobsTest.newUser("user8picker", "13700080118");
		// Both inserts must return "true", so the picker should start with two rows.
		for (String name : new String[] { "收货人甲", "收货人乙" })
			assertEquals("true", new ShopApiClient().insertPersonalAddress("user8picker", name, "示例路3号", "13700080118",
					"重庆市", "市辖区", "渝中区", "500000", "500100", "500103"));
		Activity_Order_Commit form = buyNow("B0008");
		click(form, R.id.linearLayout_address);
		Activity_Commit_Address_Show picker = addresses(next(form, Activity_Commit_Address_Show.class));
		ListView list = picker.addressListView;
		// The wait is on drawn child views, not only the adapter, because the delete button is
		// reached through the drawn row at index 0.
		waitFor("two rows drawn", () -> list.getChildCount() == 2);
		list.getChildAt(0).findViewById(R.id.btn_address_delete).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// the delete is answered, then the list's new content comes, but the screen has handled
		// neither when the second row is tapped
		synchronized (ShopServer.class) {
			// Each idle runs under the server lock. Between the two idles the picker handler is
			// checked for one queued message, then two, so both the delete answer and the new list
			// are pending and unhandled.
			shadowOf(Looper.getMainLooper()).idle();
		}
		queued(picker.handler, 1);
		synchronized (ShopServer.class) {
			shadowOf(Looper.getMainLooper()).idle();
		}
		queued(picker.handler, 2);
		// The tap on row 1 lands while both messages are still queued. The wait below requires the
		// form to take the second address shown in that row, not whatever sits at index 1 after
		// the list is reloaded.
		list.performItemClick(list.getChildAt(1), 1, 1);
		waitFor("tapped address", () -> text(form, R.id.tv_commit_address).startsWith("收货人乙 "));

		click(form, R.id.linearLayout_address);
		Activity_Commit_Address_Show last = addresses(next(form, Activity_Commit_Address_Show.class));
		waitFor("one row drawn", () -> last.addressListView.getChildCount() == 1);
		last.addressListView.getChildAt(0).findViewById(R.id.btn_address_delete).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Deleting the only address leaves the picker with no adapter at all, not an empty one.
		waitFor("no address rows", () -> last.addressListView.getAdapter() == null);
		click(form, R.id.linearLayout_address);
		Activity_Commit_Address_Show none = next(form, Activity_Commit_Address_Show.class);
		// Reopened with no addresses, the picker must still close its progress dialog.
		waitFor("spinner closed", () -> !none.dialog.isShowing());
	}

	/**
	 * Job 19: member balance (no reply: the spinner goes) with the pay-password check. Its entry on
	 * the form stays hidden (nothing shows it), so the balance screen is started as that entry
	 * starts it.
	 */
	@Test
	public void memberBalance() throws Exception {
		loggedIn();
		Activity_Order_Commit form = buyNow("B0007");
		// Pick-up and pay option radio1 are set first, so the balance is applied to a form with no
		// postage.
		choose(form, R.id.linearLayout_transport, Activity_Commit_Transport_Show.class, R.id.radio1);
		choose(form, R.id.linearLayout_pay, Activity_Commit_Pay_Show.class, R.id.radio1);
		((Data) form.getApplication()).setOrderCommitHandler(form.orderLoader);
		// The form's handler has just been set on the application object, so a balance screen
		// opened directly can report back to this form. With every call failing, the screen shows
		// the network toast and must not leave its spinner up.
		offline("*", () -> {
			Activity_Commit_Member_Pay down = open(Activity_Commit_Member_Pay.class);
			toast("网络故障，操作失败！");
			assertFalse("spinner without a balance", down.dialog.isShowing());
		});
		Activity_Commit_Member_Pay member = open(Activity_Commit_Member_Pay.class);
		waitFor("balance", () -> text(member, R.id.tv_member_emoney).startsWith("￥"));
		// Inputs are refused in order: a lone dot is not a number, and 99999 is over the balance.
		type(member, R.id.edt_use_member_emoney, ".");
		click(member, R.id.btn_use_emoney);
		toast("不是数字");
		type(member, R.id.edt_use_member_emoney, "99999");
		click(member, R.id.btn_use_emoney);
		toast("余额不足");
		// 30 is within the balance but above the order total of 20.80, so it is refused.
		type(member, R.id.edt_use_member_emoney, "30");
		click(member, R.id.btn_use_emoney);
		toast("使用金额大于商品总金额，请重新输入正确金额！");
		type(member, R.id.edt_use_member_emoney, "10");
		click(member, R.id.btn_use_emoney);
		waitFor("balance used", () -> text(form, R.id.tv_emoney_use_cost).equals("￥10.00"));
		// Worked example: 20.80 minus the 10.00 used leaves the 10.80 asserted.
		assertEquals("￥10.80", text(form, R.id.textView_cost));

		confirm(form);
		// With balance in use, confirming leads to a pay-password check instead of straight to the
		// finished screen.
		activity_commit_check check = next(form, activity_commit_check.class);
		click(check, R.id.tv_find_paypwd);
		// The forgotten-password link opens its screen, and the password tries go on in the check
		// screen.
		next(check, Activity_find_paypwd.class);
		type(check, R.id.edt_user_paypwd, "123123");
		click(check, R.id.btn_check_user_paypwd);
		toast("支付密码输入错误，请核对!");
		type(check, R.id.edt_user_paypwd, "888888");
		click(check, R.id.btn_check_user_paypwd);
		// A wrong password is refused; the right one finishes the order. The finished screen is
		// looked up as started from the form and shows the reduced 10.80.
		Activity_Order_finish finish = next(form, Activity_Order_finish.class);
		assertEquals("10.80元", text(finish, R.id.tv_order_cost));
	}

	/**
	 * Job 20: a cart order is created from the cart's own priced bill, also after a buy-now from a
	 * cart line; the cart is cleared, the number comes back.
	 */
	@Test
	public void submitOrder() throws Exception {
		loggedIn();
		cartOf(USER, "B0006", "B0008");
		// An ActivityController is used so the same cart screen can be paused, stopped and later
		// restarted, as when leaving it and coming back.
		ActivityController<Activity_cartshow> shown = Robolectric.buildActivity(Activity_cartshow.class).setup();
		Activity_cartshow cart = shown.get();
		waitFor("cart", () -> cart.cartListView.getAdapter() != null);
		// One B0006 plus one B0008. With B0008 at 16.80, B0006 is 42.40 − 16.80 = 25.60.
		assertEquals("￥42.40", text(cart, R.id.tv_cart_cost));
		// a cart line's goods bought now, three of them, then Back twice to the cart
		clickRow(cart.cartListView, find(cart.cartListView, R.id.cartitem_title, "四季随笔"));
		GoodDetailActivity detail = next(cart, GoodDetailActivity.class);
		shown.pause().stop();
		waitFor("detail and stock", () -> detail.titleView.getText().length() > 0 && detail.cartQtyView.getText().length() > 0);
		click(detail, R.id.btn_buy);
		click(detail, R.id.btn_qty_add);
		click(detail, R.id.btn_qty_add);
		click(detail, R.id.btn_qty_buy);
		// The three-copy buy-now form is closed unsubmitted. The cart checkout below must still
		// use the cart's own bill, not that one.
		next(detail, Activity_Order_Commit.class).finish();
		detail.finish();
		shown.restart().start().resume();
		// Coming back to the cart makes it read the cart again, and the wait ends when its spinner
		// closes.
		waitFor("cart read again", () -> !cart.dialog.isShowing());

		click(cart, R.id.btn_cart_commit);
		Activity_Order_Commit form = next(cart, Activity_Order_Commit.class);
		confirm(form);
		// The first confirm has no transport chosen, so an alert asks for an address and nothing
		// is submitted.
		waitFor("alert", () -> "请选择收货地址！".equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()));

		submit(form, R.id.radio0);
		String number = next(form, Activity_Order_bankpay_web.class).payNumber;
		assertTrue(number, number.matches("\\d{12}"));
		// The server's real cost for the new number is the cart's 42.40, not the three-copy total.
		assertEquals("42.40", new ShopApiClient().getOrderRealCost(USER, number));
		// The stored cart count drops to 0, and a fresh cart screen shows the empty layout.
		assertEquals("0", form.getSharedPreferences("userinfo", 0).getString("BaseCartCount", ""));
		Activity_cartshow empty = open(Activity_cartshow.class);
		waitFor("empty cart", () -> empty.findViewById(R.id.layout_emptycart).getVisibility() == View.VISIBLE);
	}

	/** Job 21: pay online: the payment page of the new order shows unpaid; its links lead on. */
	@Test
	public void payOnline() throws Exception {
		loggedIn();
		Activity_Order_Commit form = buyNow("B0001");
		submit(form, R.id.radio0);
		Activity_Order_bankpay_web pay = next(form, Activity_Order_bankpay_web.class);
		WebView web = pay.webView;
		// The payment page is loaded as data with a base URL, and the test reads the last such
		// load.
		waitFor("payment page", () -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
		// The page must carry the new order number, the amount 28.80 (pick-up, so no postage) and
		// the unpaid state.
		String page = shadowOf(web).getLastLoadDataWithBaseURL().data;
		assertTrue(page, page.contains("订单号：" + pay.payNumber) && page.contains("应付金额：￥28.80")
				&& page.contains("未支付"));

		// Calling the page client's hooks directly drives link handling without a real page: this
		// link opens the pay-password screen.
		shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://m.books.example/set_safe.aspx");
		next(pay, Activity_find_paypwd.class);
		shadowOf(web).getWebViewClient().onPageStarted(web, "http://m.books.example/order_pay_result.aspx", null);
		click(pay, R.id.btn_gotomain);
		next(pay, MainActivity.class);
	}

	/** Job 21: a payment request lost on the network says so. */
	@Test
	public void payOnlineWithoutNetwork() throws Exception {
		loggedIn();
		Activity_Order_Commit form = buyNow("B0001");
		// Only requests to that page fail, so the order is still submitted and the payment page
		// opens before the no-network toast.
		offline("order_pay.aspx", () -> {
			submit(form, R.id.radio0);
			next(form, Activity_Order_bankpay_web.class);
			toast("没有检查到网络,请核对你的网络连接！");
		});
	}

	/** Job 22: pay on site: the finished screen shows the number and total; its button goes home. */
	@Test
	public void payOnSite() throws Exception {
		loggedIn();
		Activity_Order_Commit form = buyNow("B0001");
		// Pay option radio1 leads to the finished screen instead of the payment page.
		submit(form, R.id.radio1);
		Activity_Order_finish finish = next(form, Activity_Order_finish.class);
		assertTrue(text(finish, R.id.tv_order_number).matches("\\d{12}"));
		// 28.80 is one copy of B0001 with no postage, since pick-up is chosen.
		assertEquals("28.80元", text(finish, R.id.tv_order_cost));
		click(finish, R.id.btn_order_finish);
		next(finish, MainActivity.class);
	}

	/**
	 * Job 23: pay later / bank transfer. Nothing in the code starts these screens, so each starts
	 * from the intent it reads.
	 */
	@Test
	public void payLater() throws Exception {
		loggedIn();
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), Activity_Commit_Pay.class);
		Activity_Commit_Pay pay = open(Activity_Commit_Pay.class,
				intent.putExtra("PayNumber", "201405200001").putExtra("PayCost", "￥85"));
		assertEquals("201405200001", text(pay, R.id.tv_commit_number));
		// The passed cost text is not shown unchanged; the screen turns it into 85.00 with a yuan
		// suffix.
		assertEquals("85.00元", text(pay, R.id.tv_commit_cost));
		click(pay, R.id.layout_bank_post);
		next(pay, Activity_bank_post.class);

		Activity_Commit_Pay_later paid = later("201405010004");
		// For a paid order the amount row becomes visible with the paid sum.
		waitFor("paid", () -> paid.amountCostView.getVisibility() == View.VISIBLE);
		assertEquals("￥81.60", text(paid, R.id.tv_amount_cost));
		click(paid, R.id.layout_bank_post);
		next(paid, Activity_bank_post.class);

		Activity_Commit_Pay_later unpaid = later("201405150003");
		// For an unpaid order the amount row stays gone even after the cost has loaded.
		assertEquals(View.GONE, unpaid.amountCostView.getVisibility());
	}

	private static Activity_Commit_Pay_later later(String number) {
		Activity_Commit_Pay_later later = open(Activity_Commit_Pay_later.class, new Intent(
				RuntimeEnvironment.getApplication(), Activity_Commit_Pay_later.class).putExtra("PayNumber", number));
		// Callers check the amount row only after this wait, so an unfilled screen cannot pass the
		// gone check early.
		waitFor("cost", () -> text(later, R.id.tv_commit_cost).startsWith("￥"));
		return later;
	}
}
