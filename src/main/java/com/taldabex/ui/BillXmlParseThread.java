/*
 * Runs on a worker thread: sends the caller-set xml to the marketing service, stores the raw reply
 * on the application object, and turns each bill and goods element of the reply into a string map.
 * The maps are then posted to the activity's handler. The xml field must be set before start(). A
 * null reply sends message 9 and sets cartCountB to "0" instead of parsing.
 */
package com.taldabex.ui;

import android.util.Xml;

import com.pelvaro.bookshop.utils.Data;
import com.pelvaro.bookshop.utils.MarketingService;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

final class BillXmlParseThread extends Thread {
	private Activity_cartshow activity;

	BillXmlParseThread(Activity_cartshow activity) {
		this.activity = activity;
	}

	/**
	 * Request document, set by the caller before start; run replaces it in place with its escaped
	 * form.
	 */
	String xml;

	public void run() {

		List<HashMap<String, String>> billList = new ArrayList<HashMap<String, String>>();
		MarketingService ms = new MarketingService();
		// 转义xml字符串
		xml = Activity_Order_Commit.escapeHtml(xml);
		// The call blocks this worker thread. The reply, null included, is stored on the
		// application before any check, so it always holds the latest result.
		String result = ms.getMarketingInfo(xml);

		final Data appContext = (Data) activity.getApplication();
		appContext.setMarketingInfo(result);
		if (result == null) {
			activity.handler.sendEmptyMessage(9);
			activity.cartCountB = "0";
		} else {
			byte[] buffer = result.getBytes();
			ByteArrayInputStream bais = new ByteArrayInputStream(buffer);
			XmlPullParser parser = Xml.newPullParser();
			try {
				parser.setInput(bais, "UTF-8");
				int eventType = parser.getEventType();
				while (eventType != XmlPullParser.END_DOCUMENT) {

					if (eventType == XmlPullParser.START_TAG
							&& parser.getName().equals("bill")) {
						// Each row holds the same key set: bill rows fill wseq, yxcost, promotion
						// and marketingcode and blank the goods keys. An attribute missing from
						// the element is stored as null, since getAttributeValue returns null for
						// it.
						HashMap<String, String> bill = new HashMap<String, String>();
						bill.put("wseq", parser.getAttributeValue(null, "seq"));
						bill.put("yxcost",
								parser.getAttributeValue(null, "cost"));
						bill.put("promotion",
								parser.getAttributeValue(null, "promotion"));
						bill.put("marketingcode",
								parser.getAttributeValue(null, "marketingcode"));
						bill.put("seq", "");
						bill.put("code", "");
						bill.put("price", "");
						bill.put("qty", "");
						bill.put("cost", "");
						billList.add(bill);
					}
					if (eventType == XmlPullParser.START_TAG
							&& parser.getName().equals("goods")) {
						// A goods row keeps its own cost under "cost", while a bill's cost goes
						// under "yxcost". Rows keep the order they appear in the reply.
						HashMap<String, String> bill = new HashMap<String, String>();
						bill.put("wseq", "");
						bill.put("yxcost", "");
						bill.put("promotion", "");
						bill.put("seq", parser.getAttributeValue(null, "seq"));
						bill.put("code", parser.getAttributeValue(null, "code"));
						bill.put("price",
								parser.getAttributeValue(null, "price"));
						bill.put("qty", parser.getAttributeValue(null, "qty"));
						bill.put("cost", parser.getAttributeValue(null, "cost"));
						bill.put("marketingcode",
								parser.getAttributeValue(null, "marketingcode"));
						billList.add(bill);
					}
					eventType = parser.next();
				}

			} catch (XmlPullParserException xppe1) {
			} catch (IOException ioe1) {
			}
			// 判断是显示购物车清单还是提交后的订单信息
        	 if (activity.editMode.equals("1")) {
				// An editMode of "1" (cart list) posts the rows as message 2, and "0" (submitted
				// order) posts them as message 1. Any other value posts nothing. Rows gathered
				// before a parse error are still posted.
				activity.handler.obtainMessage(2, billList).sendToTarget();
			} else if (activity.editMode.equals("0")) {
				activity.handler.obtainMessage(1, billList).sendToTarget();
			}
		}
	}
}
