/*
 * Robolectric tests that drive the account screens against the shop server the tests run against:
 * login with validation and offline failure, registration with an SMS code, personal details, the
 * agreement and password-recovery web pages, and logout. Each test first sets login state, with
 * loggedOut or newUser here or the base class's loggedIn, which work through the shared "userinfo"
 * preferences and AppConfig. The tests then walk the activities with open, next, click and type,
 * and await asynchronous results with waitFor, toast and alert.
 */
package com.taldabex.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;

import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import com.pelvaro.bookshop.utils.AppConfig;
import com.pelvaro.bookshop.utils.BadgeView;
import com.pelvaro.bookshop.utils.MarketingService;
import com.pelvaro.bookshop.utils.PasswordEncoder;
import com.pelvaro.bookshop.utils.ShopApiClient;
import com.yuetaowang.R;

/** Jobs 33-37 and 60: login, registration, the agreement and find-password pages, logout. */
public class AccountJobsTest extends ShopTestBase {

	@Test
	public void job33_logInByButtonAndImeReopensPendingGoods() throws Exception {
		// One cart line exists for this user before logging out, so the badge expected after login
		// is 1.
		newUser("user8login", "13700080033");
		new ShopApiClient().insertCart("user8login", "B0004");
		// Logged out, the add-to-cart click must lead to LoginActivity instead of adding the
		// goods.
		loggedOut();
		GoodDetailActivity detail = open(GoodDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(),
				GoodDetailActivity.class).putExtra("cstrBcode", "B0004"));
		waitFor("goods shown", () -> text(detail, R.id.vaule_title).equals("远方的来信"));
		click(detail, R.id.btn_add_cart);
		LoginActivity login = next(detail, LoginActivity.class);
		// An empty name is refused before any request, so the spinner must never show.
		click(login, R.id.login);
		toast("用户名不能为空!");
		assertFalse("spinner after an empty name", login.dialog.isShowing());
		type(login, R.id.loginaccount, "user8login");
		((EditText) login.findViewById(R.id.loginpassword)).onEditorAction(EditorInfo.IME_ACTION_DONE);
		toast("密码不能为空!");
		assertFalse("spinner after an empty password", login.dialog.isShowing());
		type(login, R.id.loginpassword, "12345");
		click(login, R.id.login);
		toast("密码输入错误，请核对！");
		// Inside the offline block the login request fails, so the network-failure toast is
		// expected, and the spinner must be closed again after the block.
		offline("*", () -> {
			click(login, R.id.login);
			toast("网络故障，登陆失败！");
		});
		assertFalse("spinner after a network failure", login.dialog.isShowing());
		type(login, R.id.loginpassword, "123456");
		((EditText) login.findViewById(R.id.loginpassword)).onEditorAction(EditorInfo.IME_ACTION_DONE);
		// A correct login returns to the goods page that sent the user to login, not to the home
		// screen.
		GoodDetailActivity reopened = next(login, GoodDetailActivity.class);
		waitFor("reopened goods", () -> text(reopened, R.id.vaule_title).equals("远方的来信"));
		// The badge is found beside the cart tab by badge(), and it updates after the screen
		// change, hence the wait.
		waitFor("cart badge", () -> "1".equals(badge(login.cartTab)));
	}

	@Test
	public void job34_registerWithPhoneCodeFromTheStart() {
		loggedOut();
		// Starting from the splash reaches the home screen, whose user tab leads to login while
		// logged out.
		MainActivity home = next(open(Activity_splash.class), MainActivity.class);
		click(home, R.id.radiobtn_user);
		LoginActivity login = next(home, LoginActivity.class);
		click(login, R.id.register);
		RegisterActivity register = next(login, RegisterActivity.class);
		type(register, R.id.edt_telnum, "13800138000");
		// This number is already registered on the server, so the code request is refused with a
		// toast.
		click(register, R.id.btn_getchecknum);
		toast("该手机号已注册，不能重复注册！");
		String phone = "13700080034";
		type(register, R.id.edt_telnum, phone);
		click(register, R.id.btn_getchecknum);
		// After a code is sent the button counts down. The pattern accepts 120 down to 100
		// seconds, which allows for time passing before the check.
		waitFor("code sent", () -> text(register, R.id.btn_getchecknum).matches("1[01][0-9]秒|120秒"));
		type(register, R.id.registername, "user8reg");
		type(register, R.id.registerpwd1, "abcdef");
		type(register, R.id.registerpwd2, "abcdef");
		String code = stub.ShopServer.lastSmsCode(phone);
		// The wrong code is chosen so that it differs from the real one: if the server sent
		// 000000, then 000001 is typed.
		type(register, R.id.edt_chencknum, code.equals("000000") ? "000001" : "000000");
		click(register, R.id.btn_register);
		toast("验证码错误或已失效！");
		type(register, R.id.edt_chencknum, code);
		click(register, R.id.btn_register);
		next(register, Activity_Register_PersonalInfo.class);
		assertEquals("注册成功！", ShadowToast.getTextOfLatestToast());
		// The server must accept the new name with the encoded password, answering "1".
		assertEquals("1", new ShopApiClient().getLoginAllowedCount("user8reg", PasswordEncoder.encode("abcdef")));
	}

	@Test
	public void job35_personalDetailsAfterRegistrationOrSkip() throws Exception {
		newUser("user8detail", "13700080035");
		Activity_Register_PersonalInfo info = open(Activity_Register_PersonalInfo.class);
		type(info, R.id.ed_name, "王五");
		type(info, R.id.ed_personid, "110101199203150031");
		type(info, R.id.ed_email, "wangwu@mail.example");
		type(info, R.id.ed_birthday, "19920315");
		click(info, R.id.btn_update);
		// The first ID number is refused by the form's check. The second one, which differs only
		// in its last digit, is accepted.
		alert("身份证号输入错误！");
		type(info, R.id.ed_personid, "110101199203150032");
		click(info, R.id.btn_update);
		alert("更新成功！");
		next(info, Activity_Personal.class);
		// getPersonalInfo returns a positional list. Indexes 0, 1, 3 and 7 hold the name, email,
		// birthday and ID number typed above.
		List<?> saved = new ShopApiClient().getPersonalInfo("user8detail");
		assertEquals("王五", saved.get(0));
		assertEquals("wangwu@mail.example", saved.get(1));
		assertEquals("19920315", saved.get(3));
		assertEquals("110101199203150032", saved.get(7));
		// Skip leads to the personal centre as well, without saving.
		click(info, R.id.btn_skip);
		next(info, Activity_Personal.class);
	}

	@Test
	public void job36_memberAgreementFromBothLinks() {
		RegisterActivity register = open(RegisterActivity.class);
		// Both links on the registration page must open the same agreement page, and each pass
		// starts from the same register activity.
		for (int link : new int[] { R.id.tv_register_xy, R.id.textView1 }) {
			click(register, link);
			Activity_Member_register_xy agreement = next(register, Activity_Member_register_xy.class);
			WebView page = agreement.findViewById(R.id.content_webview);
			assertEquals("http://www.bookstore.example/regpro.html", shadowOf(page).getLastLoadedUrl());
			// A touch anywhere on the agreement page finishes it.
			agreement.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
			assertTrue(agreement.isFinishing());
		}
	}

	@Test
	public void job37_findLoginPasswordPage() {
		LoginActivity login = open(LoginActivity.class);
		click(login, R.id.find_password);
		activity_find_password find = next(login, activity_find_password.class);
		WebView page = find.findViewById(R.id.webview_main);
		assertEquals("http://m.bookstore.example/login_findpwd.aspx", shadowOf(page).getLastLoadedUrl());
		// The first URL keeps the find-password page open, while the login-page URL finishes it.
		shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "http://m.bookstore.example/set_safe.aspx");
		assertFalse(find.isFinishing());
		shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "http://m.bookshop.example/login.aspx");
		assertTrue(find.isFinishing());
	}

	@Test
	public void job60_logOutFromThePersonalCentre() throws Exception {
		loggedIn();
		Activity_Personal personal = open(Activity_Personal.class);
		click(personal, R.id.personal_exit);
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("确定退出登陆？", shadowOf(confirm).getMessage().toString());
		// Confirming the logout dialog must lead to the login screen and clear both stored
		// identities.
		confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		next(personal, LoginActivity.class);
		// The key is expected to be present with an empty string, since a missing key would return
		// the null default.
		assertEquals("", prefs().getString("UserCode", null));
		assertEquals("", AppConfig.getUserId());
	}

	// ---- steps shared by the account tests ----



	static void alert(String message) {
		// Polls until the latest AlertDialog shows the given message. String.valueOf keeps a null
		// message from throwing, so the poll just continues.
		waitFor("alert " + message, () -> {
			AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
			return dialog != null && message.equals(String.valueOf(shadowOf(dialog).getMessage()));
		});
	}

	/** The text of the badge shown on a view, or null. */
	static String badge(View target) {
		// Badges are searched among the target's siblings. The first visible BadgeView wins, and
		// null means no badge is showing.
		ViewGroup box = (ViewGroup) target.getParent();
		for (int i = 0; i < box.getChildCount(); i++)
			if (box.getChildAt(i) instanceof BadgeView && box.getChildAt(i).getVisibility() == View.VISIBLE)
				return ((BadgeView) box.getChildAt(i)).getText().toString();
		return null;
	}

	static android.content.SharedPreferences prefs() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("userinfo", Context.MODE_PRIVATE);
	}

	static void loggedOut() {
		// commit, not apply, so the cleared preferences are written before the next step reads
		// them.
		prefs().edit().clear().commit();
		AppConfig.setUserId("");
	}

	/**
	 * A new member with password 123456, registered and logged in as RegisterAccountThread does,
	 * with the SMS-check key the splash fetches.
	 */
	static void newUser(String name, String phone) throws Exception {
		String password = PasswordEncoder.encode("123456");
		// Registration must answer "true", or the user is not created and the caller's steps would
		// fail later.
		assertEquals("true", new MarketingService().registerAppUser(name, password, phone, PasswordEncoder.encode("888888")));
		as(name);
		// The user type is set from a fresh fetchVcode result, the same value the splash posts as
		// code 6.
		AppConfig.setUserType(new ShopApiClient().fetchVcode());
	}
}
