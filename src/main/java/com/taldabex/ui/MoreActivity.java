/*
 * More screen: it wires the shared bottom tabs and four option rows to their listeners and shows
 * the cart badge from the userinfo preferences. Static helpers read the app's version name and
 * code from the package manager. buildUpdateLog resolves the updatelog XML resource and turns its
 * bill and goods elements into text plus entries in billList.
 */
package com.taldabex.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager.NameNotFoundException;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.os.Bundle;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import com.yuetaowang.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * @see - 更多
 */

public class MoreActivity extends BaseActivity {

	private RelativeLayout suggestLayout;
	private RelativeLayout aboutLayout;
	private RelativeLayout updateLayout;
	private RelativeLayout promotionLayout;

	/**
	 * Grows with every readUpdateLog call; nothing in this class clears it.
	 */
	private List billList = new ArrayList();

	/**
	 * Looks up a fixed package name; if it is not found, the stack trace is printed and the empty
	 * string is returned.
	 */
	static String getVersionName(Context context) {
		String versionName = "";
		try {
			PackageInfo info = context.getPackageManager().getPackageInfo(
					"com.yuetaowang", 0);
			versionName = info.versionName;
		} catch (NameNotFoundException e) {
			e.printStackTrace();
		}
		return versionName;
	}

	/**
	 * Same lookup as getVersionName; returns 0 when the package is not found.
	 */
	static int getVersionCode(Context context) {
		int versionCode = 0;
		try {
			PackageInfo info = context.getPackageManager().getPackageInfo(
					"com.yuetaowang", 0);
			versionCode = info.versionCode;
		} catch (NameNotFoundException e) {
			e.printStackTrace();
		}
		return versionCode;
	}

	/**
	 * Walks the XML one event at a time and returns one seq/cost text block per bill or goods
	 * element, in document order.
	 */
	private String readUpdateLog(int tag, Resources res) {
		String result = "";
		String keyWord1 = "bill";
		String keyWord2 = "goods";
		XmlResourceParser xrp = res.getXml(tag);
		try {
			// The parser starts at START_DOCUMENT, so the first pass sees that event and the first
			// next() moves onto the root tag.
			while (xrp.getEventType() != XmlPullParser.END_DOCUMENT) {
				if (xrp.getEventType() == XmlPullParser.START_TAG) {
					if (xrp.getName().equals(keyWord1)) {
						// Example: a bill element with seq="3" and cost="9" appends "seq: 3\ncost:
						// 9\n"; an absent attribute is appended as the text null.
						StringBuilder sb = new StringBuilder(result);
						Map item = new HashMap();
						// A bill entry keeps its seq under wseq along with its promotion attribute
						// and leaves the goods keys empty, so every entry has the same five keys.
						item.put("wseq",
								xrp.getAttributeValue(null, "seq"));
						item.put("promotion",
								xrp.getAttributeValue(null, "promotion"));
						item.put("seq", "");
						item.put("code", "");
						item.put("cost", "");
						billList.add(item);
						sb.append("seq: " + xrp.getAttributeValue(null, "seq")
								+ "\n" + "cost: "
								+ xrp.getAttributeValue(null, "cost") + "\n");
						result = sb.toString();
					}
				}

				if (xrp.getEventType() == XmlPullParser.START_TAG) {
					if (xrp.getName().equals(keyWord2)) {
						StringBuilder sb = new StringBuilder(result);
						Map item = new HashMap();
						// Goods entries are the reverse of bill entries: the bill keys are empty,
						// and seq, code and cost come from attributes.
						item.put("wseq", "");
						item.put("promotion", "");
						item.put("seq", xrp.getAttributeValue(null, "seq"));
						item.put("code", xrp.getAttributeValue(null, "code"));
						item.put("cost", xrp.getAttributeValue(null, "cost"));
						billList.add(item);
						sb.append("seq: " + xrp.getAttributeValue(null, "seq")
								+ "\n" + "cost: "
								+ xrp.getAttributeValue(null, "cost") + "\n");
						result = sb.toString();
					}
				}
				// Advance after both checks; an element name can match at most one branch because
				// the two keywords differ.
				xrp.next();
			}
		} catch (XmlPullParserException e) {
			// 解析失败时返回已读取的内容
		} catch (IOException e) {
			// 解析失败时返回已读取的内容
		} finally {
			// Runs after both normal and failed parses, so the parser is closed either way.
			xrp.close();
		}
		return result;
	}

	// 读取更新日志与版本说明
	static void buildUpdateLog(MoreActivity activity) {
		String packageName = activity.getPackageName();
		try {
			// Resources are fetched through the package manager for this app's own package; if the
			// lookup fails, only a stack trace results.
			Resources res = activity.getPackageManager().getResourcesForApplication(packageName);
			// getIdentifier finds the resource by name and type at runtime instead of through R.
			String log = activity.readUpdateLog(res.getIdentifier("updatelog", "xml", packageName), res);
			String title = res.getString(res.getIdentifier("action_settings", "string", packageName));
		} catch (NameNotFoundException e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_more);

		homeTab = (RadioButton) findViewById(R.id.radiobtn_home);
		classTab = (RadioButton) findViewById(R.id.radiobtn_class);
		cartTab = (RadioButton) findViewById(R.id.radiobtn_cart);
		userTab = (RadioButton) findViewById(R.id.radiobtn_user);
		moreTab = (RadioButton) findViewById(R.id.radiobtn_more);
		suggestLayout = (RelativeLayout) this.findViewById(R.id.more_suggest);
		aboutLayout = (RelativeLayout) this.findViewById(R.id.more_about);
		updateLayout = (RelativeLayout) this.findViewById(R.id.more_update);
		promotionLayout = (RelativeLayout) findViewById(R.id.rlayout_promotion);

		BackToMainListener homeListener = new BackToMainListener(this);
		homeTab.setOnClickListener(homeListener);
		ClassClickListener categoryListener = new ClassClickListener(this);
		classTab.setOnClickListener(categoryListener);
		CartClickListener cartListener = new CartClickListener(this);
		cartTab.setOnClickListener(cartListener);
		PersonalClickListener personalListener = new PersonalClickListener(this);
		userTab.setOnClickListener(personalListener);
		MoreClickListener moreListener = new MoreClickListener(this);
		moreTab.setOnClickListener(moreListener);
		suggestLayout.setOnClickListener(new OpenSuggestListener(this));
		aboutLayout.setOnClickListener(new ContactServiceListener(this));
		updateLayout.setOnClickListener(new UpdateCheckListener(this));
		promotionLayout.setOnClickListener(new OpenPromotionListener(this));
		SharedPreferences userinfoMore = getApplicationContext()
				.getSharedPreferences("userinfo", MODE_PRIVATE);
		String strCartCount = userinfoMore.getString("BaseCartCount", "");
		if (strCartCount != null && !strCartCount.equals("")
				&& !strCartCount.equals("0")) {
			// 页面展示数量
			showTipView(cartTab, strCartCount);
		}
	}
}
