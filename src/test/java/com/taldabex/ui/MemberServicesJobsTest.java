package com.taldabex.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.math.BigDecimal;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.pelvaro.bookshop.utils.AppConfig;
import com.yuetaowang.R;

/** Jobs 48-55 and 57-59: account, recharge, gift card, promotion code, referrer, suggestions, contact, update, search records, shelf manager, store phones. */
public class MemberServicesJobsTest extends ShopTestBase {

	private static void loggedInAs(String name) throws Exception {
		loggedIn();
		RuntimeEnvironment.getApplication().getSharedPreferences("userinfo", Context.MODE_PRIVATE).edit()
				.putString("UserCode", CryptoUtil.encrypt("supervisor", name)).commit();
	}


	static void toast(String expected) {
		waitFor("toast " + expected, () -> expected.equals(ShadowToast.getTextOfLatestToast()));
		ShadowToast.reset();
	}


	/** Waits for a dialog with this title shown since the last one found, and returns it. */
	private static AlertDialog dialog(String title) {
		AlertDialog[] found = new AlertDialog[1];
		waitFor("dialog " + title, () -> (found[0] = ShadowAlertDialog.getLatestAlertDialog()) != null
				&& title.equals(String.valueOf(shadowOf(found[0]).getTitle())));
		ShadowAlertDialog.reset();
		return found[0];
	}

	private static void alert(String message) {
		assertEquals(message, String.valueOf(shadowOf(dialog("提示")).getMessage()));
	}

	/** The scanner stand-in, started for a shelf code (a ScanType other than "1", which nothing in the app sends). */
	private static Activity_CallManager scanShelf(String code) {
		com.zxing.activity.CaptureActivity scanner = open(com.zxing.activity.CaptureActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), com.zxing.activity.CaptureActivity.class)
						.putExtra("ScanType", "2"));
		type(scanner, R.id.edit_capture_code, code);
		click(scanner, R.id.btn_capture_ok);
		return next(scanner, Activity_CallManager.class);
	}

	/** The e-money the account screen shows, in yuan. */
	private static BigDecimal balance(Activity_Personal_Account account) {
		waitFor("account", () -> account.emoneyStoreText.getText().toString().startsWith("书卡："));
		return new BigDecimal(account.emoneyStoreText.getText().toString().replaceAll("[^0-9.]", ""));
	}

	private static String rows(ListView list, int... ids) {
		StringBuilder out = new StringBuilder();
		ListAdapter adapter = list.getAdapter();
		for (int i = 0; i < adapter.getCount(); i++) {
			View row = adapter.getView(i, null, list);
			for (int id : ids)
				out.append(((TextView) row.findViewById(id)).getText()).append('|');
			out.append('\n');
		}
		return out.toString();
	}

	/**
	 * Job 48: "my account" on the home screen shows coins and e-money (no reply: the spinner goes);
	 * logged out it asks for login.
	 */
	@Test
	public void accountAndBalance() throws Exception {
		loggedIn();
		MainActivity home = open(MainActivity.class);
		click(home, R.id.index_myattention_btn);
		Activity_Personal_Account account = next(home, Activity_Personal_Account.class);
		balance(account);
		// in yuan from the server's cents, e.g. "书卡：50.00 " (exactly 0 shows as "书卡：0 ")
		assertTrue(account.emoneyStoreText.getText().toString().matches("书卡：(\\d+\\.\\d\\d|0) "));
		assertTrue(account.scoreText.getText().toString().matches("乐读币：\\d+ "));
		assertEquals(USER, text(account, R.id.tv_username));
		offline("*", () -> {
			click(home, R.id.index_myattention_btn);
			Activity_Personal_Account down = next(home, Activity_Personal_Account.class);
			toast("网络故障，操作失败！");
			assertFalse("spinner without the account", down.dialog.isShowing());
		});

		loggedOut();
		click(home, R.id.index_myattention_btn);
		next(home, LoginActivity.class);
	}

	/** Job 48 with no network: the account screen says so and its spinner closes. */
	@Test
	public void accountOffline() throws Exception {
		loggedIn();
		shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE))
				.setDefaultNetworkActive(false);
		Activity_Personal_Account account = open(Activity_Personal_Account.class);
		toast("没有检查到网络连接！");
		assertFalse("spinner", account.dialog.isShowing());
	}

	/** Job 49: recharge card and password from the account row; a wrong password fails. */
	@Test
	public void rechargeWithCard() throws Exception {
		loggedIn();
		Activity_Personal_Account account = open(Activity_Personal_Account.class);
		BigDecimal before = balance(account);
		click(account, R.id.layout_qushuka);
		Activity_personal_recharge recharge = next(account, Activity_personal_recharge.class);
		assertEquals(USER, text(recharge, R.id.tv_personal_id));
		type(recharge, R.id.edt_cardnum, "C0001");
		type(recharge, R.id.edt_cardpwd, "000000");
		click(recharge, R.id.btn_recharge_submit);
		toast("充值失败！");
		type(recharge, R.id.edt_cardpwd, "111111");
		click(recharge, R.id.btn_recharge_submit);
		toast("充值成功！");
		assertEquals(before.add(new BigDecimal("100.00")), balance(open(Activity_Personal_Account.class)));
	}

	/** Job 50: an 18-digit reading card adds coins; a used card and wrong lengths fail, five failures lock the button. */
	@Test
	public void redeemGiftCard() throws Exception {
		loggedIn();
		Activity_Personal_Account account = open(Activity_Personal_Account.class);
		click(account, R.id.layout_dushuka);
		Activity_personal_gift gift = next(account, Activity_personal_gift.class);
		type(gift, R.id.edt_cardnum, "800000000000000001");
		click(gift, R.id.btn_gift_submit);
		toast("读书卡充值成功！充值金额:50书香币，请进入个人中心查询！");

		click(gift, R.id.btn_gift_submit);
		toast("卡号无效或已使用,请检查是否输入正确！");
		type(gift, R.id.edt_cardnum, "12345");
		for (int i = 0; i < 3; i++) {
			click(gift, R.id.btn_gift_submit);
			toast("读书卡位数输入错误!");
		}
		click(gift, R.id.btn_gift_submit);
		toast("你连续输入错误达到5次，请稍后继续输入验证号!");
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(gift.submitButton.getText().toString().endsWith("秒"));
		assertFalse(gift.submitButton.isClickable());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5));
		assertEquals("重新验证", gift.submitButton.getText().toString());
		assertTrue(gift.submitButton.isClickable());
	}

	/** Job 51: the promotion screen draws the user id from the server as a QR code; logged out it asks for login. */
	@Test
	public void promotionQrCode() throws Exception {
		loggedIn();
		MoreActivity more = open(MoreActivity.class);
		click(more, R.id.rlayout_promotion);
		Activity_promotion promotion = next(more, Activity_promotion.class);
		ImageView image = (ImageView) promotion.findViewById(R.id.img_promotion);
		waitFor("QR code", () -> image.getDrawable() instanceof BitmapDrawable);
		Bitmap bitmap = ((BitmapDrawable) image.getDrawable()).getBitmap();
		int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
		bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
		String url = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
				new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
		assertEquals("http://m.shop.example/user_register.aspx?uid=1", url);
		// zhangsan has no referrer: the fill button shows
		waitFor("fill button", () -> promotion.fillButtonLayout.getVisibility() == View.VISIBLE);

		loggedOut();
		Activity_promotion anonymous = open(Activity_promotion.class);
		waitFor("login hint", () -> text(anonymous, R.id.textView1).equals("请登陆后再操作"));
	}

	/** Job 52: lisi names zhangsan as referrer; an empty or unknown name is refused. */
	@Test
	public void setReferrer() throws Exception {
		loggedInAs("lisi");
		Activity_promotion promotion = open(Activity_promotion.class);
		waitFor("fill button", () -> promotion.fillButtonLayout.getVisibility() == View.VISIBLE);
		click(promotion, R.id.btn_fill_person);
		click(promotion, R.id.btn_fill);
		toast("请正确输入推荐人用户名!");
		type(promotion, R.id.edt_myperson, "nobody");
		click(promotion, R.id.btn_fill);
		toast("你输入的推荐人不存在，请正确输入推荐人用户名！");
		type(promotion, R.id.edt_myperson, USER);
		click(promotion, R.id.btn_fill);
		waitFor("referrer", () -> promotion.myPersonLayout.getVisibility() == View.VISIBLE);
		assertEquals(" " + USER, text(promotion, R.id.tv_fromuser));
		assertEquals(View.GONE, promotion.fillPersonLayout.getVisibility());
	}

	/** Job 53: my suggestions with the shop's replies; a new one is sent and listed; empty text or a bad e-mail is refused. */
	@Test
	public void suggestions() throws Exception {
		loggedIn();
		MoreActivity more = open(MoreActivity.class);
		click(more, R.id.more_suggest);
		Activity_suggest suggest = next(more, Activity_suggest.class);
		waitFor("suggestions", () -> suggest.suggestListView.getAdapter() != null);
		assertTrue(rows(suggest.suggestListView, android.R.id.text1, android.R.id.text2)
				.contains("希望周末也能送货。|已安排周末配送，谢谢您的建议。|"));

		click(suggest, R.id.btn_suggest);
		click(suggest, R.id.btn_suggestcommit);
		toast("请输入留言内容！");
		String content = "请增加少儿绘本 " + System.nanoTime();
		type(suggest, R.id.edit_suggest_content, content);
		type(suggest, R.id.edit_suggest_email, "zhangsan");
		click(suggest, R.id.btn_suggestcommit);
		toast("邮箱格式填写错误！");
		type(suggest, R.id.edit_suggest_email, "zhangsan@mail.com");
		click(suggest, R.id.btn_suggestcommit);
		toast("提交成功！");
		waitFor("new suggestion", () -> rows(suggest.suggestListView, android.R.id.text1).contains(content));
		assertEquals(View.VISIBLE, suggest.suggestListView.getVisibility());
		assertTrue(rows(suggest.suggestListView, android.R.id.text1).contains("希望周末也能送货。"));
	}

	/** Job 57: a search from the home box is listed in my search records; an empty search is refused. */
	@Test
	public void searchRecords() throws Exception {
		loggedIn();
		MainActivity home = open(MainActivity.class);
		click(home, R.id.btnQueryTitle);
		alert("请输入书名再查询！");
		String keyword = "灯塔" + System.nanoTime() % 1000;
		type(home, R.id.editText1, keyword);
		click(home, R.id.btnQueryTitle);
		next(home, QueryActivity.class);

		Activity_Personal personal = open(Activity_Personal.class);
		click(personal, R.id.layout_personalmessage);
		Activity_QueryMessageData records = next(personal, Activity_QueryMessageData.class);
		waitFor("records", () -> records.listView.getAdapter() != null);
		assertEquals("你好 " + USER + "! 你的查询记录", text(records, R.id.tv_querymessage_info));
		String listed = rows(records.listView, R.id.txt_data, R.id.txt_date);
		assertTrue(listed, listed.contains(keyword + "|"));
		assertTrue(listed, listed.contains("小说|2014-05-19 09:25:00|"));
	}

	/** Job 54: contact service shows the numbers and the version from the manifest. */
	@Test
	public void contactAndVersion() {
		MoreActivity more = open(MoreActivity.class);
		click(more, R.id.more_about);
		AlertDialog alert = dialog("联系客服");
		String message = shadowOf(alert).getMessage().toString();
		assertTrue(message, message.contains("012-34567890") && message.endsWith("版本号: 1.0"));
		alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		waitFor("alert closed", () -> !alert.isShowing());
	}

	/** Job 55: a newer version on the server is offered (More and, silently, home), downloaded whole and installed; the same version says none. */
	@Test
	public void checkForUpdate() throws Exception {
		loggedIn();
		MoreActivity more = open(MoreActivity.class);
		click(more, R.id.more_update);
		toast("当前已是最新版本");
		stub.ShopServer.setVersion(2);
		try {
			open(MainActivity.class);
			AlertDialog silent = dialog("软件更新");
			silent.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
			waitFor("offer closed", () -> !silent.isShowing());

			click(more, R.id.more_update);
			AlertDialog offer = dialog("软件更新");
			assertEquals("检测到新版本，是否立即更新？", shadowOf(offer).getMessage().toString());
			offer.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
			AlertDialog progress = dialog("正在更新");
			Intent[] install = new Intent[1];
			waitFor("install", () -> (install[0] = shadowOf(more).getNextStartedActivity()) != null);
			assertEquals(Intent.ACTION_VIEW, install[0].getAction());
			assertEquals("application/vnd.android.package-archive", install[0].getType());
			assertTrue(install[0].getData().getPath().endsWith("/Download/shop.apk"));
			assertEquals(100, ((ProgressBar) progress.findViewById(R.id.update_progress)).getProgress());
			assertArrayEquals(Files.readAllBytes(Paths.get("stubs/files/app.apk")),
					Files.readAllBytes(Paths.get(install[0].getData().getPath())));
		} finally {
			stub.ShopServer.setVersion(1);
		}
	}

	/** Job 58: a shelf code typed into the scanner calls the shelf's managers; an unknown shelf cannot be called. */
	@Test
	public void callShelfManager() {
		Activity_CallManager call = scanShelf("R0101");
		waitFor("managers", () -> "00001;00025".equals(call.rackManagerCodes));
		assertEquals("R0101", text(call, R.id.tv_rackcode));
		assertEquals("一楼A区01架", text(call, R.id.tv_rackname));
		type(call, R.id.edit_remarks, "请帮忙找书");
		click(call, R.id.ButtonISBNQuery);
		alert("呼叫成功,请等待管理人员到来！");

		Activity_CallManager unknown = scanShelf("R9999");
		waitFor("not found", () -> text(unknown, R.id.tv_rackname).equals("未查询到该条码架号，请核对架位扫描是否正确！"));
		click(unknown, R.id.ButtonISBNQuery);
		alert("呼叫失败,请核对操作是否正确！");
	}

	/** Job 59: the store's phone list dials the chosen number; close leaves the screen. */
	@Test
	public void phoneStoreContact() {
		Activity_manager_telephone_call phones = open(Activity_manager_telephone_call.class);
		ListView list = (ListView) phones.findViewById(R.id.lst_telephone);
		assertEquals("示例书店客服中心|012-34567890|\n示例书店业务专线|012-34567891|\n",
				rows(list, R.id.tv_telephone_name, R.id.tv_telephone_number));
		list.getAdapter().getView(1, null, list).findViewById(R.id.btn_call_telephone).performClick();
		Intent dial = shadowOf(phones).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, dial.getAction());
		assertEquals("tel:012-34567891", dial.getDataString());
		click(phones, R.id.btn_close);
		assertTrue(phones.isFinishing());
	}
}
