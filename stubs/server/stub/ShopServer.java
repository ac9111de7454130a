package stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.h2.tools.RunScript;

/**
 * Stands in for the shop's web site on every host the app names (stubs/hosts maps them to this
 * machine): the SOAP web service at /service.asmx (methods in ShopService), the payment page
 * order_pay.aspx, the web pages the app opens, product covers, banners and the update APK
 * (placeholder files from stubs/files). One HTTP server on 127.0.0.1:80, data in an in-memory H2
 * database made from stubs/schema.sql and stubs/seed.sql.
 */
public final class ShopServer {
	static HttpServer server;
	static File dir;
	static boolean down;
	static final Pattern BODY = Pattern.compile("Body>\\s*<(\\w+)[^>]*?(?:/>|>(.*?)</\\1>)", Pattern.DOTALL),
			PARAM = Pattern.compile("<(\\w+)\\s*(?:/>|>([^<]*)</\\1>)");
	static final Map<String, String> PAGES = Map.of("readday.aspx", "每日一读", "tejiaqu.aspx", "特价专区",
			"login_findpwd.aspx", "找回密码", "set_safe.aspx", "支付密码设置", "regpro.html", "用户注册协议", "qqfw.aspx",
			"在线客服", "order_pay_result.aspx", "支付结果", "order_list.aspx", "我的订单", "user_register.aspx", "推荐注册");

	/** Creates the database and starts listening, once. */
	public static synchronized void start() {
		if (server != null)
			return;
		try {
			dir = new File("stubs/schema.sql").exists() ? new File("stubs") : new File(System.getProperty("stub.dir", "stubs"));
			// the driver is made directly: DriverManager refuses a driver loaded by another class loader (Robolectric)
			ShopService.db = new org.h2.Driver().connect("jdbc:h2:mem:shop;DB_CLOSE_DELAY=-1", new Properties());
			for (String script : new String[] { "schema.sql", "seed.sql" })
				try (Reader r = Files.newBufferedReader(new File(dir, script).toPath(), StandardCharsets.UTF_8)) {
					RunScript.execute(ShopService.db, r);
				}
			// stub.address may name another loopback address (127.0.0.x) for a second run beside this one
			server = HttpServer.create(new InetSocketAddress(System.getProperty("stub.address", "127.0.0.1"), 80), 0);
			server.createContext("/", ShopServer::handle);
			server.start();
		} catch (Exception e) {
			throw new IllegalStateException("shop stand-in did not start", e);
		}
	}

	public static void main(String[] args) {
		start();
		System.out.println("shop stand-in listening on 127.0.0.1:80");
	}

	// ---- test hooks (only a test's own call uses these) ----

	/** Marks an order as paid in full and a submitted one as confirmed, as the payment site would. */
	public static synchronized void markPaid(String onumber) throws Exception {
		ShopService.upd("UPDATE orders SET ispay='1', paid=total, cname=CASE cname WHEN '订单提交' THEN '订单确认' ELSE "
				+ "cname END WHERE onumber=?", onumber);
	}

	/** Moves an order on to a status the shop's staff set (配货完成, 发货完成, 订单完结), as the shop would. */
	public static synchronized void setStatus(String onumber, String cname) throws Exception {
		ShopService.upd("UPDATE orders SET cname=? WHERE onumber=?", cname, onumber);
	}

	/** Sets the app version the server offers (seeded as 1, the app's own). */
	public static synchronized void setVersion(int versionCode) throws Exception {
		ShopService.upd("UPDATE version SET code=?", versionCode);
	}

	/** While down, the web service fails every call with a server error, as a shop server that is down does. */
	public static synchronized void setDown(boolean isDown) {
		down = isDown;
	}

	/** The last SMS code sent to a phone, or null. */
	public static synchronized String lastSmsCode(String phone) {
		String[] sent = ShopService.sms.get(phone);
		return sent == null ? null : sent[0];
	}

	// ---- HTTP ----

	static void handle(HttpExchange ex) throws IOException {
		try {
			String host = String.valueOf(ex.getRequestHeaders().getFirst("Host")).toLowerCase(), path = ex.getRequestURI()
					.getPath(), name = path.substring(path.lastIndexOf('/') + 1).toLowerCase();
			String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
			if (name.endsWith(".asmx"))
				soap(ex, body);
			else if (name.endsWith(".apk"))
				send(ex, 200, "application/vnd.android.package-archive", Files.readAllBytes(new File(dir, "files/app.apk").toPath()));
			else if (host.startsWith("image.") || path.toLowerCase().startsWith("/upload/") || name.matches(".*\\.(jpg|png|gif)"))
				send(ex, 200, "image/png", Files.readAllBytes(new File(dir, "files/cover.png").toPath()));
			else
				send(ex, 200, "text/html; charset=UTF-8", page(name, form(ex.getRequestURI().getRawQuery() + "&" + body))
						.getBytes(StandardCharsets.UTF_8));
		} catch (Exception e) {
			e.printStackTrace();
			send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
		}
	}

	static synchronized void soap(HttpExchange ex, String body) throws IOException {
		Matcher m = BODY.matcher(body);
		Map<String, String> params = new LinkedHashMap<>();
		boolean found = m.find();
		String method = found ? m.group(1) : "", result = null;
		if (found && m.group(2) != null)
			for (Matcher p = PARAM.matcher(m.group(2)); p.find();)
				params.put(p.group(1), unescape(p.group(2) == null ? "" : p.group(2)));
		if (!method.isEmpty() && !down)
			result = ShopService.call(method, params);
		String envelope = "<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope "
				+ "xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\"><soap:Body>";
		if (result == null)
			send(ex, 500, "text/xml; charset=utf-8", (envelope + "<soap:Fault><faultcode>soap:Client</faultcode><faultstring>"
					+ "unknown method " + ShopService.x(method) + "</faultstring></soap:Fault></soap:Body></soap:Envelope>")
					.getBytes(StandardCharsets.UTF_8));
		else
			send(ex, 200, "text/xml; charset=utf-8", (envelope + "<" + method + "Response xmlns=\"http://tempuri.org/\"><"
					+ method + "Result>" + ShopService.x(result) + "</" + method + "Result></" + method
					+ "Response></soap:Body></soap:Envelope>").getBytes(StandardCharsets.UTF_8));
	}

	static String unescape(String s) {
		return s.replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"").replace("&apos;", "'").replace("&amp;", "&");
	}

	static Map<String, String> form(String query) {
		Map<String, String> f = new LinkedHashMap<>();
		for (String pair : query.split("&"))
			if (pair.contains("="))
				f.put(pair.substring(0, pair.indexOf('=')), URLDecoder.decode(pair.substring(pair.indexOf('=') + 1),
						StandardCharsets.UTF_8));
		return f;
	}

	/** The web pages: the payment page (never paid here), the product description, and plain pages. */
	static synchronized String page(String name, Map<String, String> f) throws Exception {
		String title = PAGES.getOrDefault(name, name), text = "";
		if (name.equals("order_pay.aspx")) {
			title = "订单支付";
			List<String[]> o = ShopService.list("SELECT o.onumber, o.total, o.ispay FROM orders o JOIN users u ON "
					+ "u.usercode=o.usercode WHERE o.onumber=? AND o.usercode=? AND u.vcode=?", f.get("number"),
					f.get("usercode"), f.get("vcode"));
			text = o.isEmpty() ? "验证失败，请返回重试。" : "订单号：" + o.get(0)[0] + "<br>应付金额：￥" + o.get(0)[1]
					+ "<br>支付状态：" + (o.get(0)[2].equals("1") ? "已支付" : "未支付")
					+ "<br><a href=\"http://m.books.example/set_safe.aspx\">设置支付密码</a>"
					+ " <a href=\"http://m.books.example/order_list.aspx\">我的订单</a>";
		} else if (name.equals("lr.aspx")) {
			List<String[]> g = ShopService.list("SELECT title, author, publisher, pubdate FROM goods WHERE bcode=?",
					f.get("t5"));
			title = "商品介绍";
			text = g.isEmpty() ? "暂无介绍" : String.join("<br>", Arrays.stream(g.get(0)).map(v -> ShopService.x(
					String.valueOf(v))).toList());
		}
		return "<html><head><meta charset=\"utf-8\"><title>" + ShopService.x(title) + "</title></head><body><h3>"
				+ ShopService.x(title) + "</h3><p>" + text + "</p></body></html>";
	}

	static void send(HttpExchange ex, int status, String type, byte[] data) throws IOException {
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(status, data.length);
		try (OutputStream out = ex.getResponseBody()) {
			out.write(data);
		}
	}
}
