/*
 * Sends the order XML built by BuyClickListener to MarketingService on a worker thread and
 * rebuilds the activity's cartList from the reply, which is also stored in Data. Each bill element
 * and each goods element becomes one map with the same eight keys, so readers can tell the rows
 * apart by which fields are blank. When at least one row was read, message 6 goes to
 * messageHandler.
 */
package com.taldabex.ui;

import android.util.Xml;

import com.pelvaro.bookshop.utils.Data;
import com.pelvaro.bookshop.utils.MarketingService;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * 系统线程
 */
final class ParseCartThread extends Thread {
	private GoodDetailActivity activity;
	/**
	 * Must be set before start(); run() replaces it with its escaped form.
	 */
	String requestXml;

	ParseCartThread(GoodDetailActivity activityParam) {
		activity = activityParam;
	}

	@Override
	public final void run() {
		activity.cartList.clear();
		MarketingService ms = new MarketingService();
		requestXml = GoodDetailActivity.htmlEscape(requestXml);
		String result = ms.getMarketingInfo(requestXml);
		((Data) activity.getApplication()).setMarketingInfo(result);
		// A null reply leaves cartList empty and sends no message.
		if (result != null) {
			byte[] data = result.getBytes();
			ByteArrayInputStream bais = new ByteArrayInputStream(data);
			XmlPullParser xmlPullParser = Xml.newPullParser();
			try {
				xmlPullParser.setInput(bais, "UTF-8");
				int eventType = xmlPullParser.getEventType();
				HashMap<String, String> map;
				// Bill rows carry the bill's seq as wseq and its cost as yxcost, with the goods
				// fields blank; goods rows are the other way round. For one bill with one goods
				// item, cartList ends as a bill row followed by a goods row.
				while (eventType != XmlPullParser.END_DOCUMENT) {
					if (eventType == XmlPullParser.START_TAG
							&& xmlPullParser.getName().equals("bill")) {
						map = new HashMap<String, String>();
						map.put("wseq",
								xmlPullParser.getAttributeValue(null, "seq"));
						map.put("yxcost",
								xmlPullParser.getAttributeValue(null, "cost"));
						map.put(
								"promotion",
								xmlPullParser.getAttributeValue(null,
										"promotion"));
						map.put("seq", "");
						map.put("code", "");
						map.put("price", "");
						map.put("qty", "");
						map.put("cost", "");
						activity.cartList.add(map);
					}
					if (eventType == XmlPullParser.START_TAG
							&& xmlPullParser.getName().equals("goods")) {
						map = new HashMap<String, String>();
						map.put("wseq", "");
						map.put("yxcost", "");
						map.put("promotion", "");
						map.put("seq",
								xmlPullParser.getAttributeValue(null, "seq"));
						map.put("code",
								xmlPullParser.getAttributeValue(null, "code"));
						map.put("price",
								xmlPullParser.getAttributeValue(null, "price"));
						map.put("qty",
								xmlPullParser.getAttributeValue(null, "qty"));
						map.put("cost",
								xmlPullParser.getAttributeValue(null, "cost"));
						activity.cartList.add(map);
					}
					eventType = xmlPullParser.next();
				}
				// Any parse or read exception ends the loop in the empty catch blocks, so no
				// message is sent even if rows were already added.
				if (activity.cartList.size() > 0) {
					activity.messageHandler.sendEmptyMessage(6);
				}
			} catch (XmlPullParserException e) {
			} catch (IOException e) {
			}
		}
	}
}
