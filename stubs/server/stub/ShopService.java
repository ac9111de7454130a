/*
 * Answers the app's SOAP calls from the H2 data. The server passes each call in as a method name
 * and its parameters. call copies the parameters into the shared static map p, which is
 * case-insensitive so that p("PWD") and u() find any spelling. It rejects a PWD that
 * selectSHAVcode did not issue, then lets answer pick the method. answer builds its reply with the
 * SQL helpers upd, list, one and tab, wrapped by the reply builders ds, s, root, card, isf and
 * reg. p is replaced on each call, so every helper reads the parameters of the call in progress.
 * Any exception or rejected key gives an empty NewDataSet, and an unknown method gives null, which
 * ShopServer turns into a SOAP fault.
 */
package stub;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.security.SecureRandom;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stands in for the shop's web service (service.asmx): every remote method the app calls, working
 * on the H2 data, each answering in the reply shape the app's parser reads. Calls run one at a
 * time (the HTTP server has a single dispatcher thread).
 */
final class ShopService {
	static Connection db;
	/** Keys issued by selectSHAVcode, checked as the PWD of every WithPwd method. */
	static final Set<String> keys = new HashSet<>();
	/** Tokens issued by selectUserVcode, checked as the password of selectMessageForCheck. */
	static final Set<String> tokens = new HashSet<>();
	/** SMS gateway: phone -> {code, time sent}. */
	static final Map<String, String[]> sms = new HashMap<>();
	static final SecureRandom random = new SecureRandom();
	static final BigDecimal FREE_POSTAGE = new BigDecimal("99");
	static final String NOPAY = "ispay='0' AND paycode='0' AND cname IN ('订单提交','订单确认')",
			WAITRECEIVE = "cname='发货完成'", ZHITI = "sendtype<>'快递' AND cname='配货完成'",
			PRICE = "COALESCE(g.yxprice,g.wprice)", COVER = "COALESCE(g.cover,'0')",
			PICTURE = "SELECT g.bcode \"productid\", g.title \"Title\", " + PRICE + " \"Price\", " + COVER
					+ " \"COVERPAPER\" FROM goods g ",
			ORDER = "SELECT onumber \"ONumber\", total \"total\", cname \"cname\", ispay \"IsPay\", paycode \"PayType\", "
					+ "isselpay \"ISSELPAY\", credate \"Credate\" FROM orders WHERE usercode=? AND ",
			AREA = "SELECT code \"AreaCode\", name \"AreaName\" FROM area WHERE parent=? ORDER BY code",
			CLASS = "SELECT code \"%s\", name \"%s\" FROM category WHERE parent=? ORDER BY code";
	static Map<String, String> p;

	/** Answers one call; null for an unknown method. */
	static String call(String m, Map<String, String> params) {
		p = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
		p.putAll(params);
		if (p.containsKey("PWD") && !keys.contains(p.get("PWD")))
			return ds("");
		try {
			return answer(m);
		} catch (Exception e) {
			e.printStackTrace();
			return ds("");
		}
	}

	static String answer(String m) throws SQLException {
		String u = u(), b = p("ProductID"), o = p("Onumber");
		return switch (m) {
		case "selectSHAVcode" -> root("strResult", issue(keys));
		case "selectUserVcode" -> s("SD", issue(tokens));
		case "getIsUser", "selectUserCount" -> s("count", one("SELECT COUNT(*) FROM users WHERE usercode=?", u));
		case "selectQuery", "selectQueryForClass" -> ds(tab("DBRE", "SELECT g.bcode \"PLUCODE\", g.title \"TITLE\", "
				+ "g.price \"price\", " + PRICE + " \"WPRICE\", g.yhui \"YHUI\", g.publisher \"PUBLISHER\", "
				+ "g.pubdate \"PUBDATE\", " + COVER + " \"images1\"" + find(m) + " ORDER BY " + sort() + ", g.bcode LIMIT ?",
				term(m), p("STORE"), p("STORE"), p("COUNT").matches("\\d+") ? p("COUNT") : "10"));
		case "selectQueryCount", "selectQueryCountForClass" -> s("count",
				one("SELECT COUNT(*)" + find(m), term(m), p("STORE"), p("STORE")));
		case "selectGoodClassFirst" -> ds(tab("RACKSTOCK", String.format(CLASS, "ClassCode", "ClassName"), ""));
		case "selectGoodClassSecond" -> ds(tab("RACKSTOCK", String.format(CLASS, "DPTCODE", "DPTNAME"), p("Etype")));
		case "selectGoodClassThird" -> ds(tab("RACKSTOCK", String.format(CLASS, "CLSCODE", "CLSNAME"), p("DPTCODE")));
		case "selectTeJiaBcodePicture" -> ds(tab("bk", PICTURE + "JOIN showcase c ON c.bcode=g.bcode WHERE c.type='T' ORDER BY c.seq"));
		case "selectYxBcodePicture" -> ds(tab("bk", PICTURE + "JOIN showcase c ON c.bcode=g.bcode WHERE c.type=? ORDER BY c.seq",
				p("strType")));
		case "selectSameClassBcodePicture" -> ds(tab("bk", PICTURE + "WHERE g.clscode=(SELECT clscode FROM goods WHERE bcode=?) "
				+ "AND g.bcode<>? ORDER BY g.sqty DESC", p("bcode"), p("bcode")));
		case "selectTopPicture" -> ds(tab("bk", "SELECT id \"id\", address \"address\" FROM banner ORDER BY id"));
		case "selectAllCargoInforQuery" -> ds(tab("BK", "SELECT g.bcode \"PLUCODE\", g.title \"TITLE\", g.publisher "
				+ "\"PUBLISHER\", g.pubdate \"PUBDATE\", g.price \"PRICE\", " + PRICE + " \"YXPRICE\", " + COVER
				+ " \"images1\" FROM goods g WHERE g.isbn=? OR g.bcode=?", p("ISBN"), p("ISBN")));
		case "InsertAppQueryData" -> isf(upd("INSERT INTO querylog(usercode, imsi, querytext) VALUES (?,?,?)", u, p("IMSI"),
				p("QueryText")) > 0);
		case "selectAppQueryData" -> ds(tab("BK", "SELECT querytext \"QUERYTEXT\", cretime \"CRETIME\" FROM querylog "
				+ "WHERE usercode=? ORDER BY id DESC", u));
		// one row in the order both the named (Data) and the positional readers need
		case "selectGoodDetailInfo" -> ds(tab("Data", "SELECT g.bcode \"BCODE\", r.frname \"frname\", g.author \"AUTHOR\", "
				+ "g.isbn \"ISBN\", g.title \"TITLE\", g.publisher \"NAME\", g.pubdate \"PUBDATE\", g.price \"PRICE\", "
				+ "s.qty \"QTY\", COALESCE(g.yhui,'0') \"YXInfo\", " + PRICE + " \"YXPrice\", r.store \"Store\", "
				+ "t.name \"StoreName\", r.rackcode \"FRAMECODE\", r.frname \"FRAMENAME\", " + COVER + " \"coverpaper\" "
				+ "FROM goods g JOIN stock s ON s.bcode=g.bcode JOIN rack r ON r.rackcode=s.rackcode JOIN store t "
				+ "ON t.code=r.store WHERE g.bcode=? ORDER BY s.qty DESC LIMIT 1", p("BCODE")));
		case "selectNoneGoodDetailInfo" -> ds(tab("Data", "SELECT bcode \"bcode\", author \"AUTHOR\", isbn \"ISBN\", title "
				+ "\"TITLE\", publisher \"NAME\", pubdate \"PUBDATE\", price \"PRICE\" FROM goods WHERE bcode=?", p("BCODE")));
		case "selectStoreGoodQtyCount" -> s("qty", one("SELECT COALESCE(SUM(s.qty),0) FROM stock s JOIN rack r ON "
				+ "r.rackcode=s.rackcode WHERE r.store=? AND s.bcode=?", p("STORE"), p("BCODE")));
		case "selectGoodQtyCount1" -> root("strResult", stock(p("strInPut")));
		case "insertHistoryWatchInfo" -> {
			upd("DELETE FROM history WHERE usercode=? AND bcode=?", u, b);
			yield isf(upd("INSERT INTO history(usercode, bcode) VALUES (?,?)", u, b) > 0);
		}
		case "selectUserReadHistory" -> ds(tab("bk", "SELECT h.usercode \"Userid\", h.bcode \"ProductID\", g.title \"Title\", "
				+ PRICE + " \"Price\", h.viewtime \"ViewTime\", " + COVER + " \"images1\" FROM history h JOIN goods g "
				+ "ON g.bcode=h.bcode WHERE h.usercode=? ORDER BY h.viewtime DESC, h.id DESC", u));
		case "insertCart" -> {
			if (upd("UPDATE cart SET qty=qty+1 WHERE usercode=? AND bcode=?", u, b) == 0)
				upd("INSERT INTO cart(usercode, bcode, qty) VALUES (?,?,1)", u, b);
			yield s("qty", cartQty(u));
		}
		case "addCart" -> {
			upd("UPDATE cart SET qty=qty+1 WHERE usercode=? AND bcode=?", u, b);
			yield s("qty", cartQty(u));
		}
		// a line is never taken below one (the app deletes it instead): -1 when nothing was removed
		case "removeCart" -> s("qty", upd("UPDATE cart SET qty=qty-1 WHERE usercode=? AND bcode=? AND qty>1", u, b) > 0
				? cartQty(u) : "-1");
		case "delCart" -> {
			upd("DELETE FROM cart WHERE usercode=? AND bcode=?", u, b);
			yield s("qty", cartQty(u));
		}
		case "selectCartQtyCount" -> s("qty", cartQty(u));
		case "selectCartData" -> ds(tab("bk", "SELECT c.bcode \"bcode\", g.title \"title\", " + PRICE + " \"price\", "
				+ "c.qty \"qty\", CASE WHEN (SELECT COALESCE(SUM(qty),0) FROM stock WHERE bcode=c.bcode)>=c.qty THEN '1' "
				+ "ELSE '0' END \"Status\", " + COVER + " \"images1\" FROM cart c JOIN goods g ON g.bcode=c.bcode "
				+ "WHERE c.usercode=? ORDER BY c.id", u));
		case "selectCartShowIsEnouth" -> {
			List<String> shortOf = new ArrayList<>();
			Matcher g = Pattern.compile("<code>(.*?)</code>\\s*<qty>(.*?)</qty>").matcher(xml("strXML"));
			while (g.find())
				if (Integer.parseInt(stock(g.group(1))) < Integer.parseInt(g.group(2).trim()))
					shortOf.add(one("SELECT COALESCE(MAX(title), ?) FROM goods WHERE bcode=?", g.group(1), g.group(1)));
			yield root("dataexchange", shortOf.isEmpty() ? "true" : String.join("，", shortOf));
		}
		case "analysisMarketingInfo" -> bill(price(xml("sourceData")));
		case "insertFavorites" -> isf(one("SELECT COUNT(*) FROM favorite WHERE usercode=? AND bcode=?", u, b).equals("0")
				&& upd("INSERT INTO favorite(usercode, bcode) VALUES (?,?)", u, b) > 0);
		case "selectFavoriteData" -> ds(tab("bk", "SELECT f.bcode \"bcode\", g.title \"title\", " + PRICE + " \"price\", "
				+ COVER + " \"images1\" FROM favorite f JOIN goods g ON g.bcode=f.bcode WHERE f.usercode=? ORDER BY f.id DESC", u));
		case "removeFavorites" -> isf(upd("DELETE FROM favorite WHERE usercode=? AND bcode=?", u, b) > 0);
		case "selectIsAllowUserLoginCount" -> s("count", one("SELECT COUNT(*) FROM users WHERE usercode=? AND pws=?", u,
				p("PWS")));
		case "selectIsTelRegisterCount" -> s("count", one("SELECT COUNT(*) FROM users WHERE tel=?", p("TELEPHONE")));
		case "InsertAppNewRegister" -> reg(!u.isBlank() && one("SELECT COUNT(*) FROM users WHERE usercode=? OR tel=?", u,
				p("TelePhone")).equals("0") && upd("INSERT INTO users(usercode, pws, tel, paypswd) VALUES (?,?,?,?)", u,
				p("PWS"), p("TelePhone"), p("PAYPSWD")) > 0);
		case "updateRegisterPersonalInfo" -> reg(upd("UPDATE users SET rname=?, email=?, sex=?, birthday=?, qq=?, "
				+ "personid=? WHERE usercode=?", p("RName"), p("Email"), p("Sex"), p("Birthday"), p("QQ"), p("PersonID"), u) > 0);
		// positional: RName, Email, Sex, Birthday (an empty element when none), TelePhone, CardNum, QQ, PersonID
		case "selectPersonalInfo" -> ds(tab("bk", "SELECT rname \"RName\", email \"Email\", COALESCE(sex,'9') \"Sex\", "
				+ "birthday \"Birthday\", tel \"TelePhone\", cardnum \"CardNum\", qq \"QQ\", "
				+ "personid \"PersonID\" FROM users WHERE usercode=?", u));
		case "updatePersonalInfo" -> reg(upd("UPDATE users SET rname=?, email=?, sex=?, birthday=?, tel=?, qq=?, personid=? "
				+ "WHERE usercode=?", p("RName"), p("Email"), p("Sex"), p("Birthday"), p("TelePhone"), p("QQ"),
				p("PersonID"), u) > 0);
		case "updatePersonalPassword" -> reg(upd("UPDATE users SET pws=? WHERE usercode=?", p("NEWPASSWORD"), u) > 0);
		case "updatePersonalPayPassword" -> reg(upd("UPDATE users SET paypswd=? WHERE usercode=?", p("NEWPASSWORD"), u) > 0);
		case "updatePersonalTelNum" -> reg(upd("UPDATE users SET tel=? WHERE usercode=? AND NOT EXISTS (SELECT 1 FROM "
				+ "users WHERE tel=? AND usercode<>?)", p("NewTelNum"), u, p("NewTelNum"), u) > 0);
		case "selectUserTelNum" -> s("TelePhone", one("SELECT tel FROM users WHERE usercode=?", u));
		case "selectIsPaypswdCheckCount" -> s("count", one("SELECT COUNT(*) FROM users WHERE usercode=? AND paypswd=?", u,
				p("PAYPSWD")));
		case "SelectUserId" -> card(el("ID", one("SELECT id FROM users WHERE usercode=?", u)));
		case "SelectUserReferrer" -> card(el("ID", one("SELECT referrer FROM users WHERE usercode=?", u)));
		case "UpdateUserReferrer" -> card(el("ID", String.valueOf(upd("UPDATE users SET referrer=? WHERE usercode=? AND "
				+ "usercode<>? AND EXISTS (SELECT 1 FROM users WHERE usercode=?)", p("FromUserName"), u,
				p("FromUserName"), p("FromUserName")) > 0)));
		// the card number and the ID-card number are taken in either field
		case "selectmemberAssociate" -> {
			String c = memberCard();
			yield isf(c != null && upd("UPDATE users SET cardnum=? WHERE usercode=? AND NOT EXISTS (SELECT 1 FROM users "
					+ "WHERE cardnum=?)", c, u, c) > 0);
		}
		case "selectmemberDeAssociate" -> isf(upd("UPDATE users SET cardnum=NULL WHERE usercode=? AND cardnum=?", u,
				memberCard()) > 0);
		case "InsertLoginInfo" -> isf(upd("INSERT INTO loginlog(provider, phone, imsi) VALUES (?,?,?)", p("ProvidersName"),
				p("NativePhoneNumber"), p("IMSI")) > 0);
		case "UserMsgToSend1" -> {
			boolean ok = p("telNum").matches("1\\d{10}");
			if (ok) {
				// No text message is delivered here: the six-digit code is only kept in memory
				// with its send time and printed to standard output. A test reads it through
				// ShopServer.lastSmsCode, and selectMessageForCheck hands it back within ten
				// minutes.
				sms.put(p("telNum"), new String[] { String.format("%06d", random.nextInt(1000000)),
						String.valueOf(System.currentTimeMillis()) });
				System.out.println("SMS to " + p("telNum") + ": " + sms.get(p("telNum"))[0]);
			}
			yield root("status", ok ? "0" : "1");
		}
		// a code is good for ten minutes
		case "selectMessageForCheck" -> {
			String[] c = sms.get(p("TelNum"));
			yield s("MESSAGE", tokens.contains(p("password")) && c != null
					&& System.currentTimeMillis() - Long.parseLong(c[1]) < 600000 ? c[0] : null);
		}
		case "selectSuggestData" -> ds(tab("bk", "SELECT id \"ID\", usercode \"UserID\", datetime \"DateTime\", content "
				+ "\"content\", report \"Report\", retime \"ReTime\" FROM suggest WHERE usercode=? ORDER BY id DESC", u));
		case "insertSuggestInfo" -> isf(!p("Content").isBlank() && upd("INSERT INTO suggest(usercode, type, content, title, "
				+ "email, contact) VALUES (?,?,?,?,?,?)", u, p("Type"), p("Content"), p("Title"), p("Email"), p("Contact")) > 0);
		case "selectProvinceInfo" -> ds(tab("bk", AREA, ""));
		case "selectCityInfo" -> ds(tab("bk", AREA, p("strProvince")));
		case "selectCountryInfo" -> ds(tab("bk", AREA, p("strCity")));
		case "insertPersonalAddress" -> reg(upd("INSERT INTO address(usercode, consignee, address, telphone, province, city, "
				+ "country, provincecode, citycode, countrycode) VALUES (?,?,?,?,?,?,?,?,?,?)", u, p("Consignee"),
				p("Address"), p("TelPhone"), p("Province"), p("City"), p("Country"), p("ProvinceCode"), p("Citycode"),
				p("Countrycode")) > 0);
		case "selectPersonalAddress" -> ds(tab("RACKSTOCK", "SELECT id \"ID\", consignee \"Consignee\", CONCAT(province, "
				+ "city, country, address) \"Address\", telphone \"TelPhone\", provincecode \"ProvinceCode\", countrycode "
				+ "\"Countrycode\" FROM address WHERE usercode=? ORDER BY id", u));
		case "removeAddress" -> isf(upd("DELETE FROM address WHERE usercode=? AND CAST(id AS VARCHAR)=?", u, p("ID")) > 0);
		// postage of the province; free from 99 yuan of goods (the bill's "D|0" promotion)
		case "UserPostAgeSend1" -> {
			String fee = one("SELECT postage FROM area WHERE code=? AND parent=''", left(p("ProvinceCode"), 2));
			yield root("postage", fee == null || new BigDecimal(p("TotalCost")).compareTo(FREE_POSTAGE) < 0 ? fee : "0.00");
		}
		case "InsertOrderInfo" -> order(u);
		case "selectAllOrderInfo" -> ds(tab("bk", ORDER + "TRUE ORDER BY credate DESC, onumber DESC", u));
		case "selectNoPayOrderInfo" -> ds(tab("bk", ORDER + NOPAY + " ORDER BY credate DESC", u));
		case "selectWaitReceiveOrderInfo" -> ds(tab("bk", ORDER + WAITRECEIVE + " ORDER BY credate DESC", u));
		case "selectWaitZhiTiOrderInfo" -> ds(tab("bk", ORDER + ZHITI + " ORDER BY credate DESC", u));
		case "selectNoPayOrderCount" -> s("Count", one("SELECT COUNT(*) FROM orders WHERE usercode=? AND " + NOPAY, u));
		case "selectWaitReceiveOrderCount" -> s("Count", one("SELECT COUNT(*) FROM orders WHERE usercode=? AND "
				+ WAITRECEIVE, u));
		case "selectWaitZhiTiOrderCount" -> s("Count", one("SELECT COUNT(*) FROM orders WHERE usercode=? AND " + ZHITI, u));
		case "selectAllOrderMXInfo" -> ds(tab("bk", "SELECT l.bcode \"ProductID\", l.onumber \"ONumber\", g.title \"Title\", "
				+ "l.qty \"Qty\", l.realprice \"Price\", " + COVER + " \"images1\" FROM orderline l JOIN orders o ON "
				+ "o.onumber=l.onumber JOIN goods g ON g.bcode=l.bcode WHERE o.usercode=? ORDER BY l.onumber DESC, l.seq", u));
		case "selectOrderHDRInfo" -> ds(tab("bk", "SELECT subtotal \"Subtotal\", shipping \"Shipping\", total \"total\", "
				+ "address \"address\", paytype \"paytype\", sendtype \"sendtype\", COALESCE(NULLIF(billtype,''),' ') "
				+ "\"billtype\", onumber \"Onumber\", thcode \"THCODE\", credate \"Credate\", cname \"cname\" FROM orders "
				+ "WHERE usercode=? AND onumber=?", u, o));
		case "selectOrderDtlInfo" -> ds(tab("bk", "SELECT l.bcode \"ProductID\", g.title \"Title\", l.price \"Price\", "
				+ "l.realprice \"RealPrice\", l.qty \"Qty\", " + COVER + " \"images1\" FROM orderline l JOIN orders o ON "
				+ "o.onumber=l.onumber JOIN goods g ON g.bcode=l.bcode WHERE o.usercode=? AND l.onumber=? ORDER BY l.seq", u, o));
		// stock goes back to the shelves and what was paid to the balance (in cents)
		case "CancelOrder" -> {
			boolean ok = upd("UPDATE orders SET cname='订单取消' WHERE usercode=? AND onumber=? AND cname IN "
					+ "('订单提交','订单确认','正在配货','配货完成','发货完成')", u, o) > 0;
			if (ok) {
				for (String[] l : list("SELECT bcode, qty FROM orderline WHERE onumber=?", o))
					take(l[0], -Integer.parseInt(l[1]));
				upd("UPDATE users SET balance=balance+(SELECT CAST(paid*100 AS INT) FROM orders WHERE onumber=?) "
						+ "WHERE usercode=?", o, u);
			}
			yield reg(ok);
		}
		case "UpdateOrderStatus" -> isf(upd("UPDATE orders SET cname='用户收货' WHERE onumber=? AND usercode=? AND "
				+ WAITRECEIVE, o, u) > 0);
		case "selectUserOnumberAmountCost" -> s("Amount", one("SELECT paid FROM orders WHERE usercode=? AND onumber=?", u, o));
		case "selectUserOnumberRealCost" -> s("RealCost", one("SELECT total FROM orders WHERE usercode=? AND onumber=?", u, o));
		case "selectUserVcodeInfo" -> {
			String v = String.format("%06d", random.nextInt(1000000));
			yield s("VCODE", upd("UPDATE users SET vcode=? WHERE usercode=?", v, u) > 0 ? v : null);
		}
		case "selectOrderQuitStatus" -> ds(el("dataexchange", String.valueOf(!one("SELECT COUNT(*) FROM quit WHERE "
				+ "onumber=? AND usercode=?", p("OrderNum"), u).equals("0"))));
		case "selectQuitData" -> ds(tab("bk", "SELECT l.bcode \"bcode\", l.onumber \"Onumber\", g.title \"title\", l.price "
				+ "\"price\", l.realprice \"realprice\", l.qty-l.quitqty \"qty\", l.qty-l.quitqty \"quitqty\", '1' \"Status\", "
				+ "CAST(l.realprice/l.price AS DECIMAL(4,2)) \"disc\" FROM orderline l JOIN orders o ON o.onumber=l.onumber "
				+ "JOIN goods g ON g.bcode=l.bcode WHERE o.usercode=? AND l.onumber=? AND o.cname='订单完结' AND "
				+ "l.qty>l.quitqty ORDER BY l.seq", u, o));
		case "InsertQuitInfo" -> quit(u);
		case "selectUserMemberInfo" -> {
			String c = tab("", "SELECT COALESCE(cardnum, CAST(id AS VARCHAR)) \"memberID\", '0' \"returnCode\", ' ' "
					+ "\"extMessage\", points \"points\", ytcoin \"ytcoin\", balance \"balance\" FROM users WHERE usercode=?", u);
			yield card(c.isEmpty() ? el("returnCode", "1") + el("extMessage", "用户不存在") : c);
		}
		case "rechargeOperate" -> {
			String c = "FROM rechargecard WHERE cardnum=? AND cardpwd=? AND usercode IS NULL";
			boolean ok = upd("UPDATE users SET balance=balance+(SELECT amount " + c + ") WHERE usercode=? AND EXISTS "
					+ "(SELECT 1 " + c + ")", p("CardNum"), p("CardPwd"), u, p("CardNum"), p("CardPwd")) > 0;
			yield isf(ok && upd("UPDATE rechargecard SET usercode=? WHERE cardnum=?", u, p("CardNum")) > 0);
		}
		case "GiftRechargeOperate" -> {
			String coin = one("SELECT ytcoin FROM giftcard WHERE cardnum=? AND usercode IS NULL", p("CardNum"));
			boolean ok = coin != null && upd("UPDATE users SET ytcoin=ytcoin+? WHERE usercode=?", coin, u) > 0
					&& upd("UPDATE giftcard SET usercode=? WHERE cardnum=?", u, p("CardNum")) > 0;
			yield card(el("isGiftSucess", String.valueOf(ok)) + el("ytcoin", ok ? coin : "0")
					+ el("errinfo", ok ? " " : "卡号无效或已使用"));
		}
		case "selectRackNameForRackCode" -> s("frname", one("SELECT frname FROM rack WHERE rackcode=?", p("RACKCODE")));
		case "selectRackManager" -> ds(tab("bk", "SELECT usercode \"USERCODE\" FROM rackmanager WHERE rackcode=? "
				+ "ORDER BY usercode", p("RACKCODE")));
		case "InsertCallManagerInfo" -> {
			boolean ok = upd("INSERT INTO callmsg(rackcode, rackname, remark) SELECT rackcode, frname, ? FROM rack "
					+ "WHERE rackcode=?", p("remark"), p("rackcode")) > 0;
			yield s("number", ok ? one("SELECT MAX(id) FROM callmsg") : null);
		}
		// the call goes out when its message exists and at least one addressee is a known staff member
		case "sendMessage" -> {
			int known = 0;
			for (String to : p("sendto").split(";"))
				known += Integer.parseInt(one("SELECT COUNT(*) FROM staff WHERE usercode=?", to));
			yield String.valueOf(known > 0 && upd("UPDATE callmsg SET sendto=? WHERE CAST(id AS VARCHAR)=? AND sendto IS "
					+ "NULL", p("sendto"), p("msgid")) > 0);
		}
		case "selectAndroidDownInfo" -> ds(tab("Table", "SELECT code \"versionCode\", name \"name\", url \"url\" FROM version"));
		default -> null;
		};
	}

	/** The user of a call: the login name, under whichever name the method gives it. */
	static String u() {
		for (String n : new String[] { "Userid", "UserName", "USERCODE", "CName" })
			if (p.containsKey(n))
				return p(n);
		return "";
	}

	static String p(String name) {
		return p.getOrDefault(name, "");
	}

	static String issue(Set<String> set) {
		String k = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
		set.add(k);
		return k;
	}

	static String find(String m) {
		return " FROM goods g WHERE " + (m.contains("Class") ? "g.clscode=?"
				: "CONCAT_WS(' ', g.bcode, g.isbn, g.title, g.author, g.publisher) LIKE ?") + " AND (?='' OR EXISTS "
				+ "(SELECT 1 FROM stock s JOIN rack r ON r.rackcode=s.rackcode WHERE s.bcode=g.bcode AND r.store=?))";
	}

	static String term(String m) {
		return m.contains("Class") ? p("value") : "%" + p("value").trim() + "%";
	}

	static String sort() {
		String column = switch (p("pxname")) {
		case "price" -> PRICE;
		case "sqty" -> "g.sqty";
		case "pubdate" -> "g.pubdate";
		default -> "g.bcode";
		};
		return column + ("DESC".equalsIgnoreCase(p("pxtype")) ? " DESC" : "");
	}

	static String stock(String bcode) throws SQLException {
		return one("SELECT COALESCE(SUM(qty),0) FROM stock WHERE bcode=?", bcode);
	}

	/** Takes n copies off the fullest shelf holding the goods (gives them back for negative n). */
	static void take(String bcode, int n) throws SQLException {
		upd("UPDATE stock SET qty=qty-? WHERE bcode=? AND rackcode=(SELECT rackcode FROM stock WHERE bcode=? ORDER BY "
				+ "qty DESC LIMIT 1)", n, bcode, bcode);
		upd("UPDATE goods SET sqty=sqty+? WHERE bcode=?", n, bcode);
	}

	static String cartQty(String user) throws SQLException {
		return one("SELECT COALESCE(SUM(qty),0) FROM cart WHERE usercode=?", user);
	}

	static String memberCard() throws SQLException {
		String a = p("offlineMemID"), c = p("offlineMemberCardcode");
		return one("SELECT cardcode FROM membercard WHERE cardcode=? AND personid=? OR cardcode=? AND personid=?", c, a, a, c);
	}

	/** An XML document sent in a parameter: the app sends it with its brackets escaped once. */
	static String xml(String name) {
		return p(name).replace("&lt;", "<").replace("&gt;", ">");
	}

	static List<Map<String, String>> elements(String xml, String tag) {
		List<Map<String, String>> found = new ArrayList<>();
		Matcher e = Pattern.compile("<" + tag + "\\s([^>]*)>").matcher(xml);
		while (e.find()) {
			Map<String, String> a = new HashMap<>();
			Matcher m = Pattern.compile("(\\w+)=\"([^\"]*)\"").matcher(e.group(1));
			while (m.find())
				a.put(m.group(1), m.group(2).replace("&quot;", "\"").replace("&amp;", "&"));
			found.add(a);
		}
		return found;
	}

	/** Prices the goods of a bill from the catalogue: rows of code, qty, unit price, list price, marketing code. */
	static List<String[]> price(String xml) throws SQLException {
		List<String[]> lines = new ArrayList<>();
		for (Map<String, String> g : elements(xml, "goods")) {
			List<String[]> r = list("SELECT bcode, " + PRICE + ", price, COALESCE(mcode,'') FROM goods g WHERE bcode=?",
					g.get("code"));
			int qty = Integer.parseInt(g.getOrDefault("qty", "0").trim());
			if (!r.isEmpty() && qty > 0)
				lines.add(new String[] { r.get(0)[0], String.valueOf(qty), r.get(0)[1], r.get(0)[2], r.get(0)[3] });
		}
		return lines;
	}

	static BigDecimal cost(String[] line) {
		return new BigDecimal(line[2]).multiply(new BigDecimal(line[1]));
	}

	static BigDecimal total(List<String[]> lines) {
		return lines.stream().map(ShopService::cost).reduce(new BigDecimal("0.00"), BigDecimal::add);
	}

	/** The priced bill, as analysisMarketingInfo answers it. */
	static String bill(List<String[]> lines) {
		StringBuilder goods = new StringBuilder();
		for (int i = 0; i < lines.size(); i++) {
			String[] l = lines.get(i);
			goods.append(String.format("<goods seq=\"%d\" code=\"%s\" price=\"%s\" disc=\"%s\" qty=\"%s\" cost=\"%s\" "
					+ "marketingcode=\"%s\"></goods>", i + 1, x(l[0]), l[2],
					new BigDecimal(l[2]).divide(new BigDecimal(l[3]), 2, RoundingMode.HALF_UP), l[1], cost(l), l[4]));
		}
		BigDecimal total = total(lines);
		return "<?xml version=\"1.0\" encoding=\"UTF-8\"?><dataexchange version=\"1.0\"><bill seq=\"1\" cost=\"" + total
				+ "\" marketingcode=\"\" cnt=\"" + lines.size() + "\" promotion=\""
				+ (total.compareTo(FREE_POSTAGE) >= 0 ? "D|0" : "0") + "\">" + goods + "</bill></dataexchange>";
	}

	/** InsertOrderInfo: the order from the priced bill (repriced from the catalogue); answers its number. */
	static String order(String u) throws SQLException {
		List<String[]> lines = price(xml("strXML"));
		if (lines.isEmpty() || one("SELECT COUNT(*) FROM users WHERE usercode=?", u).equals("0"))
			return ds("");
		for (String[] l : lines)
			if (Integer.parseInt(stock(l[0])) < Integer.parseInt(l[1]))
				return ds("");
		String no = one("SELECT FORMATDATETIME(LOCALTIMESTAMP, 'yyyyMMdd') || LPAD(CAST(NEXT VALUE FOR onum AS VARCHAR), 4, '0')");
		BigDecimal subtotal = total(lines), shipping = p("Shipping").matches("\\d+(\\.\\d+)?")
				? new BigDecimal(p("Shipping")) : BigDecimal.ZERO;
		boolean express = p("strTranSport").equals("快递");
		upd("INSERT INTO orders(onumber, usercode, subtotal, shipping, total, address, paytype, paycode, sendtype, billtype, "
				+ "remarks, countrycode, thcode) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)", no, u, subtotal, shipping,
				subtotal.add(shipping), p("strAddress"), p("srtPay"), p("srtPay").equals("在线支付") ? "0" : "1",
				p("strTranSport"), p("strBill"), p("remarks"), p("Ad_Countrycode"),
				express ? null : String.format("%06d", random.nextInt(1000000)));
		int seq = 0;
		for (String[] l : lines) {
			upd("INSERT INTO orderline(onumber, seq, bcode, price, realprice, qty) VALUES (?,?,?,?,?,?)", no, ++seq, l[0],
					l[3], l[2], l[1]);
			take(l[0], Integer.parseInt(l[1]));
			if (p("isCleanShopCar").equals("1"))
				upd("DELETE FROM cart WHERE usercode=? AND bcode=?", u, l[0]);
		}
		return ds(el("dataexchange", no));
	}

	/** InsertQuitInfo: a return request for lines of a finished order; answers its number. */
	static String quit(String u) throws SQLException {
		String xml = xml("strXML");
		List<Map<String, String>> bills = elements(xml, "bill");
		String no = bills.isEmpty() ? "" : bills.get(0).getOrDefault("number", "");
		if (!one("SELECT COUNT(*) FROM quit WHERE onumber=? AND status='0'", no).equals("0"))
			return ds(el("dataexchange", "该单已提交"));
		List<Map<String, String>> goods = elements(xml, "goods");
		for (Map<String, String> g : goods)
			if (!g.getOrDefault("quitqty", "").matches("[1-9]\\d*") || one("SELECT COUNT(*) FROM orderline l JOIN orders o "
					+ "ON o.onumber=l.onumber WHERE o.usercode=? AND l.onumber=? AND o.cname='订单完结' AND l.bcode=? AND "
					+ "l.qty-l.quitqty>=?", u, no, g.get("code"), g.get("quitqty")).equals("0"))
				return ds("");
		if (goods.isEmpty())
			return ds("");
		upd("INSERT INTO quit(onumber, usercode, reason) VALUES (?,?,?)", no, u, bills.get(0).get("promotion"));
		String id = one("SELECT MAX(id) FROM quit");
		for (Map<String, String> g : goods) {
			upd("INSERT INTO quitline VALUES (?,?,?)", id, g.get("code"), g.get("quitqty"));
			upd("UPDATE orderline SET quitqty=quitqty+? WHERE onumber=? AND bcode=?", g.get("quitqty"), no, g.get("code"));
		}
		return ds(el("dataexchange", id));
	}

	static String left(String s, int n) {
		return s.length() > n ? s.substring(0, n) : s;
	}

	// ---- SQL with parameters ----

	static PreparedStatement ps(String sql, Object... args) throws SQLException {
		PreparedStatement st = db.prepareStatement(sql);
		for (int i = 0; i < args.length; i++)
			st.setObject(i + 1, args[i]);
		return st;
	}

	static int upd(String sql, Object... args) throws SQLException {
		try (PreparedStatement st = ps(sql, args)) {
			return st.executeUpdate();
		}
	}

	static List<String[]> list(String sql, Object... args) throws SQLException {
		List<String[]> rows = new ArrayList<>();
		try (PreparedStatement st = ps(sql, args); ResultSet rs = st.executeQuery()) {
			while (rs.next()) {
				String[] row = new String[rs.getMetaData().getColumnCount()];
				for (int i = 0; i < row.length; i++)
					row[i] = rs.getString(i + 1);
				rows.add(row);
			}
		}
		return rows;
	}

	/** First column of the first row, or null. */
	static String one(String sql, Object... args) throws SQLException {
		List<String[]> rows = list(sql, args);
		return rows.isEmpty() ? null : rows.get(0)[0];
	}

	/**
	 * Rows as elements named by the column labels, in column order, each row wrapped in a row element
	 * (none for ""). A null value gives an empty element, so positional readers keep their places.
	 */
	static String tab(String row, String sql, Object... args) throws SQLException {
		StringBuilder out = new StringBuilder();
		try (PreparedStatement st = ps(sql, args); ResultSet rs = st.executeQuery()) {
			while (rs.next()) {
				out.append(row.isEmpty() ? "" : "<" + row + ">");
				for (int i = 1; i <= rs.getMetaData().getColumnCount(); i++) {
					String tag = rs.getMetaData().getColumnLabel(i), value = rs.getString(i);
					out.append("<" + tag + ">" + x(value == null ? "" : value) + "</" + tag + ">");
				}
				out.append(row.isEmpty() ? "" : "</" + row + ">");
			}
		}
		return out.toString();
	}

	// ---- reply documents ----

	static String x(String s) {
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}

	static String el(String tag, String value) {
		return value == null ? "" : "<" + tag + ">" + x(value) + "</" + tag + ">";
	}

	static String ds(String body) {
		return "<NewDataSet>" + body + "</NewDataSet>";
	}

	/** One value in a NewDataSet; the element is left out for null. */
	static String s(String tag, String value) {
		return ds(el(tag, value));
	}

	static String root(String tag, String value) {
		return "<root>" + el(tag, value) + "</root>";
	}

	static String card(String body) {
		return "<cardexchange>" + body + "</cardexchange>";
	}

	static String isf(boolean ok) {
		return s("ISF", String.valueOf(ok));
	}

	static String reg(boolean ok) {
		return s("isregister", String.valueOf(ok));
	}
}
