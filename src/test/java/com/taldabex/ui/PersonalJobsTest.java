/*
 * Checks the personal-centre screens against the stub shop. Each test after job38 registers its
 * own user with newUser, seeds data through ShopApiClient, opens a screen and drives it with type
 * and click. It then checks the alert or toast text and queries the server again to confirm what
 * was stored. The helpers at the end serve the address tests: addAddress seeds rows directly, fill
 * and choose set the three region spinners in order, rows renders a list's consignee names as one
 * string, and deleteRow clicks a row's delete button and confirms the dialog.
 */
package com.taldabex.ui;

import static com.taldabex.ui.AccountJobsTest.alert;
import static com.taldabex.ui.AccountJobsTest.badge;
import static com.taldabex.ui.AccountJobsTest.newUser;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.view.View;
import android.widget.Adapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import java.text.DecimalFormat;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import com.pelvaro.bookshop.utils.ShopApiClient;
import com.yuetaowang.R;

/** Jobs 38-45: the personal centre, personal info, member card, phone, password and addresses. */
public class PersonalJobsTest extends ShopTestBase {

	@Test
	public void job38_personalCentreShowsAccountAndOpensEveryRow() throws Exception {
		loggedIn();
		// Starts from the splash screen, which must hand over to MainActivity.
		MainActivity home = next(open(Activity_splash.class), MainActivity.class);
		click(home, R.id.radiobtn_user);
		Activity_Personal personal = next(home, Activity_Personal.class);
		assertEquals("你好！zhangsan", text(personal, R.id.txt_personal_top));
		ShopApiClient api = new ShopApiClient();
		Map<?, ?> member = (Map<?, ?>) api.getMemberInfo(USER).get(0);
		// The expected card balance comes from the member record: "0" is shown as is, and any
		// other value is divided by 100 and given two decimals, for example "1250" becomes 12.50.
		String balance = member.get("balance").equals("0") ? "0"
				: new DecimalFormat("#0.00").format(Double.parseDouble((String) member.get("balance")) / 100);
		waitFor("points", () -> text(personal, R.id.tv_score).equals("乐读币：" + member.get("ytcoin") + " "));
		assertEquals("书卡：" + balance + " ", text(personal, R.id.tv_emoney_store));
		// Each badge's expected value is the server's count for USER; a count of "0" is compared
		// as null, meaning no badge is shown.
		String[][] badges = { { api.getUnpaidOrderCount(USER), "" + R.id.layout_nopay_order },
				{ api.getWaitReceiveCount(USER), "" + R.id.layout_wait_receive_order },
				{ api.getPickupWaitCount(USER), "" + R.id.layout_wait_zhiti_order } };
		for (String[] b : badges) {
			View row = personal.findViewById(Integer.parseInt(b[1]));
			String shown = b[0].equals("0") ? null : b[0];
			waitFor("order badge " + shown, () -> java.util.Objects.equals(shown, badge(row)));
		}
		// Each row id is paired with the activity its click must start. getNextStartedActivity
		// consumes one intent per click, so each pair is checked straight after its own click.
		Object[][] rows = { { R.id.layout_nopay_order, Activity_Order_Nopay.class },
				{ R.id.layout_wait_receive_order, Activity_Order_Wait_Receive.class },
				{ R.id.layout_wait_zhiti_order, Activity_Order_Wait_ZhiTi.class },
				{ R.id.layout_all_order, Activity_Order_All.class }, { R.id.layout_personalinfo, Activity_PersonalInfo.class },
				{ R.id.layout_personaladress, Activity_PersonalAddress.class },
				{ R.id.layout_personalsafe, Activity_PersonalSafe.class },
				{ R.id.layout_personalfavorite, Activity_favorite.class },
				{ R.id.layout_personalquerydata, Activity_QueryDataQuery.class },
				{ R.id.layout_personalmessage, Activity_QueryMessageData.class },
				{ R.id.layout_personal_recharge, Activity_Personal_Account.class } };
		for (Object[] r : rows) {
			click(personal, (Integer) r[0]);
			assertEquals(((Class<?>) r[1]).getName(),
					shadowOf(personal).getNextStartedActivity().getComponent().getClassName());
		}
		// With the shop offline, opening the personal screen must toast the network error and
		// leave its progress dialog closed.
		offline("*", () -> {
			click(home, R.id.radiobtn_user);
			Activity_Personal down = next(home, Activity_Personal.class);
			toast("网络故障，操作失败！");
			assertFalse("spinner without the account", down.dialog.isShowing());
		});
	}

	@Test
	public void job39_editPersonalInfo() throws Exception {
		newUser("user8edit", "13700080039");
		// The profile is written straight through the API, so the screen's loaded fields can be
		// checked against known values; sex "0" must show as "女".
		new ShopApiClient().updateRegisterInfo("user8edit", "赵六", "zhaoliu@mail.example", "0", "19920315", "", "110101199203150032");
		Activity_PersonalInfo info = open(Activity_PersonalInfo.class);
		waitFor("info loaded", () -> text(info, R.id.ed_name).equals("赵六"));
		assertEquals("zhaoliu@mail.example", text(info, R.id.ed_email));
		assertEquals("女", info.sexSpinner.getSelectedItem());
		assertEquals("19920315", text(info, R.id.ed_birthday));
		assertEquals("13700080039", text(info, R.id.ed_phone));
		assertEquals("110101199203150032", text(info, R.id.ed_personid));
		// An address without an @ is refused with the e-mail format alert.
		type(info, R.id.ed_email, "zhaoliu#mail");
		click(info, R.id.btn_update);
		alert("邮箱格式填写错误！");
		type(info, R.id.ed_email, "liu6@mail.example");
		type(info, R.id.edt_qq, "20039");
		click(info, R.id.btn_update);
		alert("更新成功！");
		// getPersonalInfo returns a positional list: index 1 is the e-mail, 2 the sex, 4 the phone
		// and 6 the QQ, and job40 reads the member card from index 5.
		List<?> saved = new ShopApiClient().getPersonalInfo("user8edit");
		assertEquals("liu6@mail.example", saved.get(1));
		assertEquals("0", saved.get(2));
		assertEquals("13700080039", saved.get(4));
		assertEquals("20039", saved.get(6));
	}

	/**
	 * Job 39: a member who gave no birthday sees the fields after it, the birthday left empty; an
	 * address with a dot before the @, capitals and a long ending is taken, one with no dot is not.
	 */
	@Test
	public void job39_personalInfoWithoutBirthdayAndEmailCheck() throws Exception {
		newUser("user8nobirth", "13700080038");
		new ShopApiClient().updateRegisterInfo("user8nobirth", "钱七", "", "1", "", "20038", "");
		Activity_PersonalInfo info = open(Activity_PersonalInfo.class);
		waitFor("info loaded", () -> text(info, R.id.ed_name).equals("钱七"));
		assertEquals("", text(info, R.id.ed_birthday));
		assertEquals("13700080038", text(info, R.id.ed_phone));
		assertEquals("20038", text(info, R.id.edt_qq));
		type(info, R.id.ed_email, "liu6@mailbox");
		click(info, R.id.btn_update);
		alert("邮箱格式填写错误！");
		type(info, R.id.ed_email, "Zhao.Liu@Mail.example.info");
		click(info, R.id.btn_update);
		alert("更新成功！");
		// The accepted address is stored exactly as typed, capitals included.
		assertEquals("Zhao.Liu@Mail.example.info", new ShopApiClient().getPersonalInfo("user8nobirth").get(1));
	}

	@Test
	public void job40_bindAndUnbindMemberCardWithSmsCode() throws Exception {
		newUser("user8card", "13700080040");
		Activity_PersonalInfo info = open(Activity_PersonalInfo.class);
		waitFor("info loaded", () -> text(info, R.id.ed_phone).equals("13700080040"));
		// The bind button takes two clicks: the first only changes its label to "确定绑定", and the
		// second submits the card, ID and code.
		assertEquals("绑 定", text(info, R.id.btn_memberAssociate));
		click(info, R.id.btn_memberAssociate);
		assertEquals("确定绑定", text(info, R.id.btn_memberAssociate));
		type(info, R.id.ed_cardnumber, "M10002");
		type(info, R.id.ed_memberid, "110101198502023450");
		click(info, R.id.btn_getchecknum);
		// The code button counts down, and any label from 100秒 to 120秒 shows that the code was
		// sent.
		waitFor("code sent", () -> text(info, R.id.btn_getchecknum).matches("1[01][0-9]秒|120秒"));
		String code = stub.ShopServer.lastSmsCode("13700080040");
		// The stub records the code it sent. The wrong code is 000001 when the real one is 000000,
		// and 000000 otherwise, so it always differs from the real code.
		type(info, R.id.edt_chencknum, code.equals("000000") ? "000001" : "000000");
		click(info, R.id.btn_memberAssociate);
		toast("验证码错误或已失效！");
		type(info, R.id.edt_chencknum, code);
		click(info, R.id.btn_memberAssociate);
		alert("绑定成功！");
		assertEquals("解除绑定", text(info, R.id.btn_memberAssociate));
		// Index 5 of the personal info holds the bound card number, and it is null once the card
		// is unbound.
		assertEquals("M10002", new ShopApiClient().getPersonalInfo("user8card").get(5));
		click(info, R.id.btn_memberAssociate);
		assertEquals("确定解绑", text(info, R.id.btn_memberAssociate));
		click(info, R.id.btn_memberAssociate);
		alert("解除绑定成功！");
		assertEquals("绑 定", text(info, R.id.btn_memberAssociate));
		assertNull(new ShopApiClient().getPersonalInfo("user8card").get(5));
	}

	@Test
	public void job41_changePhoneWithCodeToTheOldPhone() throws Exception {
		newUser("user8tel", "13700080041");
		Activity_PersonalInfo info = open(Activity_PersonalInfo.class);
		click(info, R.id.btn_telnum_change);
		Activity_set_newtel tel = next(info, Activity_set_newtel.class);
		waitFor("old phone", () -> text(tel, R.id.tv_telnum).equals("13700080041"));
		click(tel, R.id.btn_getchecknum);
		waitFor("code sent", () -> text(tel, R.id.btn_getchecknum).matches("1[01][0-9]秒|120秒"));
		// The code is sent to the old phone, so it is read back under 13700080041.
		type(tel, R.id.edt_chencknum, stub.ShopServer.lastSmsCode("13700080041"));
		type(tel, R.id.edit_newtelnum, "13800138000");
		click(tel, R.id.btn_register);
		// A new number that is already registered is refused before the free number below is
		// accepted.
		toast("该手机号已注册，不能修改为已注册手机！");
		type(tel, R.id.edit_newtelnum, "13700080141");
		click(tel, R.id.btn_register);
		toast("手机号码更改成功！");
		// A successful change finishes the screen.
		assertTrue(tel.isFinishing());
		assertEquals("13700080141", new ShopApiClient().getUserTelNum("user8tel"));
	}

	@Test
	public void job42_changeLoginPassword() throws Exception {
		newUser("user8safe", "13700080042");
		Activity_PersonalSafe safe = open(Activity_PersonalSafe.class);
		assertEquals("user8safe", text(safe, R.id.peraon_id));
		type(safe, R.id.person_password, "654321");
		type(safe, R.id.person_newpassword, "abcdef");
		type(safe, R.id.person_renewpassword, "abcdef");
		click(safe, R.id.btn_update);
		// The wrong old password is reported first; a correct old password with mismatched new
		// entries is reported next. Only when both checks pass does the screen move on to
		// Activity_Personal.
		toast("原始密码输入错误，请核对！");
		type(safe, R.id.person_password, "123456");
		type(safe, R.id.person_renewpassword, "abcdeg");
		click(safe, R.id.btn_update);
		toast("两次密码输入不一致，请核对！");
		type(safe, R.id.person_renewpassword, "abcdef");
		click(safe, R.id.btn_update);
		next(safe, Activity_Personal.class);
		// The server must now accept the encoded new password, returning an allowed count of "1".
		assertEquals("1", new ShopApiClient().getLoginAllowedCount("user8safe",
				com.pelvaro.bookshop.utils.PasswordEncoder.encode("abcdef")));
	}

	@Test
	public void job43_addressList() throws Exception {
		newUser("user8list", "13700080043");
		addAddress("user8list", "收货人甲", "甲路1号");
		addAddress("user8list", "收货人乙", "乙路2号");
		Activity_PersonalAddress list = open(Activity_PersonalAddress.class);
		// Rows follow insertion order, so row 1 is the second address added. Its address line
		// joins province, city, district and street, as in 重庆市市辖区渝中区乙路2号.
		waitFor("two rows", () -> list.addressListView.getAdapter() != null && list.addressListView.getAdapter().getCount() == 2);
		View row = list.addressListView.getAdapter().getView(1, null, list.addressListView);
		assertEquals("收货人乙", ((TextView) row.findViewById(R.id.person_address_cname)).getText().toString());
		assertEquals("13700080043", ((TextView) row.findViewById(R.id.person_address_contact)).getText().toString());
		assertEquals("重庆市市辖区渝中区乙路2号", ((TextView) row.findViewById(R.id.person_address_info)).getText().toString());
	}

	@Test
	public void job44_addAddressFromTheListAndFromCheckout() throws Exception {
		newUser("user8add", "13700080044");
		Activity_PersonalAddress list = open(Activity_PersonalAddress.class);
		click(list, R.id.btn_createaddress);
		Activity_InsertPersonalAddress insert = next(list, Activity_InsertPersonalAddress.class);
		fill(insert, "收货人丙");
		// fill sets a contact, so the contact is cleared again here to trigger the empty-contact
		// toast.
		type(insert, R.id.person_contact, "");
		click(insert, R.id.btn_addressupdate);
		toast("请输入联系方式！");
		type(insert, R.id.person_contact, "13700080044");
		click(insert, R.id.btn_addressupdate);
		alert("添加成功！");
		// Saving returns to whichever screen opened the form: the address list here, and the
		// checkout picker below.
		Activity_PersonalAddress shown = next(insert, Activity_PersonalAddress.class);
		waitFor("new row", () -> rows(shown.addressListView).contains("收货人丙"));
		Activity_Commit_Address_Show picker = open(Activity_Commit_Address_Show.class);
		waitFor("picker rows", () -> rows(picker.addressListView).contains("收货人丙"));
		click(picker, R.id.layout_create_address);
		Activity_InsertPersonalAddress insert2 = next(picker, Activity_InsertPersonalAddress.class);
		fill(insert2, "收货人丁");
		click(insert2, R.id.btn_addressupdate);
		alert("添加成功！");
		Activity_Commit_Address_Show picker2 = next(insert2, Activity_Commit_Address_Show.class);
		waitFor("picker new row", () -> rows(picker2.addressListView).contains("收货人丁"));
		List<?> saved = new ShopApiClient().getPersonalAddresses("user8add");
		// The address added from checkout stores the spinner choice as Countrycode "500103" and
		// ProvinceCode "500000".
		assertEquals("500103", ((Map<?, ?>) saved.get(1)).get("Countrycode"));
		assertEquals("500000", ((Map<?, ?>) saved.get(1)).get("ProvinceCode"));
	}

	@Test
	public void job45_deleteAddressFromTheListAndFromCheckout() throws Exception {
		newUser("user8del", "13700080045");
		addAddress("user8del", "收货人戊", "戊路5号");
		addAddress("user8del", "收货人己", "己路6号");
		addAddress("user8del", "收货人庚", "庚路7号");
		Activity_PersonalAddress list = open(Activity_PersonalAddress.class);
		// rows ends every name with a comma, and split drops the trailing empty part, so three
		// names give a length of 3.
		waitFor("three rows", () -> rows(list.addressListView).split(",").length == 3);
		// Deleting row 0 removes 收货人戊, the first address added.
		deleteRow(list.addressListView, 0);
		alert("删除成功！");
		waitFor("row gone", () -> rows(list.addressListView).equals("收货人己,收货人庚,"));
		Activity_Commit_Address_Show picker = open(Activity_Commit_Address_Show.class);
		waitFor("picker rows", () -> rows(picker.addressListView).equals("收货人己,收货人庚,"));
		// In the picker, row 1 (收货人庚) is deleted.
		deleteRow(picker.addressListView, 1);
		alert("删除成功！");
		// the picker reloads its list on a worker thread: read the rows once the new list is in
		waitFor("picker row gone", () -> picker.addresses.size() == 1 && rows(picker.addressListView).equals("收货人己,"));
	}

	/** Fills the form, choosing 重庆市 / 市辖区 / 渝中区 in the three spinners. */
	private static void fill(Activity_InsertPersonalAddress insert, String consignee) {
		type(insert, R.id.person_name, consignee);
		type(insert, R.id.person_contact, "13700080044");
		type(insert, R.id.person_detail_address, "丙路3号");
		// the first province's cities and districts load on their own; choose once they are in,
		// and choose the city once 重庆市's lists are in, so no late list replaces a choice
		waitFor("first districts", () -> insert.countrySpinner.getAdapter() != null);
		choose(insert.provinceSpinner, "重庆市");
		waitFor("districts of 重庆市", () -> insert.countrySpinner.getAdapter() != null
				&& position(insert.countrySpinner.getAdapter(), "渝中区") >= 0);
		choose(insert.citySpinner, "市辖区");
		choose(insert.countrySpinner, "渝中区");
		// The chosen codes end up in the form's country and province fields, and checking them
		// confirms that the selection handling ran.
		waitFor("district chosen", () -> "500103".equals(insert.country) && "50".equals(insert.province));
	}

	private static void choose(Spinner spinner, String name) {
		waitFor(name, () -> spinner.getAdapter() != null && position(spinner.getAdapter(), name) >= 0);
		// Selects without animation and then idles the main looper 50 ms per check, so the
		// spinner's selection callback runs before the selected item is read.
		spinner.setSelection(position(spinner.getAdapter(), name), false);
		waitFor(name + " selected", () -> {
			shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
			return spinner.getSelectedItem().toString().equals(name);
		});
	}

	/**
	 * Matches on each item's toString and returns -1 when no item matches.
	 */
	private static int position(Adapter adapter, String name) {
		for (int i = 0; i < adapter.getCount(); i++)
			if (adapter.getItem(i).toString().equals(name))
				return i;
		return -1;
	}

	/** The consignees of the list's rows, each followed by a comma. */
	private static String rows(ListView list) {
		StringBuilder names = new StringBuilder();
		Adapter adapter = list.getAdapter();
		// A list with no adapter yet gives an empty string.
		for (int i = 0; adapter != null && i < adapter.getCount(); i++)
			names.append(((TextView) adapter.getView(i, null, list).findViewById(R.id.person_address_cname)).getText())
					.append(',');
		return names.toString();
	}

	private static void deleteRow(ListView list, int position) {
		list.getAdapter().getView(position, null, list).findViewById(R.id.btn_address_delete).performClick();
		android.app.AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		// The delete must ask exactly "确定删除该地址？", and the positive button confirms it.
		assertEquals("确定删除该地址？", shadowOf(confirm).getMessage().toString());
		confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
	}

	private static void addAddress(String user, String consignee, String street) {
		// Seeds an address through the API with the same region names and codes that fill picks in
		// the form; the call must return "true".
		assertEquals("true", new ShopApiClient().insertPersonalAddress(user, consignee, street, "13700080043", "重庆市",
				"市辖区", "渝中区", "500000", "500100", "500103"));
	}
}
