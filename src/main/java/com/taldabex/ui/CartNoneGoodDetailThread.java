/*
 * Fetches one good's details with selectNoneGoodDetailInfo and parses the reply into a flat list
 * of field texts. The list is posted to the cart's handler as message 5.
 */
package com.taldabex.ui;

import android.util.Xml;

import com.pelvaro.bookshop.utils.SoapClient;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;

final class CartNoneGoodDetailThread extends Thread {
	/**
	 * Sent as BCODE, and SoapClient sends a null value as "". Set it before start().
	 */
	String barcode;

	private Activity_cartshow activity;

	CartNoneGoodDetailThread(Activity_cartshow activity) {
		this.activity = activity;
	}

	public void run() {
		List<String> detail = new ArrayList<String>();

		// 下载图书信息xml文件并解析
		List<String> _name = new ArrayList<String>();
		List<String> _value = new ArrayList<String>();

		// 向服务器端请求条形码指定的书籍详细资料
		_name.add("BCODE");
		_value.add(barcode);

		InputStream is = SoapClient.callService("selectNoneGoodDetailInfo", _name, _value);
		XmlPullParser parser = null;

		parser = Xml.newPullParser();
		try {
			parser.setInput(is, "UTF-8");
			int eventType = 0;
			eventType = parser.getEventType();

			String tag = "";
			while (eventType != XmlPullParser.END_DOCUMENT) {
				switch (eventType) {
				case XmlPullParser.START_TAG:
					tag = parser.getName();
					// The NewDataSet branch does nothing and only stops the other tests from
					// running. Tag names are compared ignoring case.
					if (tag.equalsIgnoreCase("NewDataSet")) {
					}
					// 条形码
					else if (tag.equalsIgnoreCase("bcode")) {
						// next() moves onto the element's text, which getText adds, and the loop's
						// own next() then steps past it. Values follow document order, not the
						// order of these tests: a reply with TITLE, bcode and NAME gives the list
						// title, barcode, publisher.
						eventType = parser.next();
						detail.add(parser.getText());
					} else if (tag.equalsIgnoreCase("ISBN")) {
						eventType = parser.next();
						detail.add(parser.getText());
					} else if (tag.equalsIgnoreCase("TITLE")) {
						eventType = parser.next();
						detail.add(parser.getText());
					}
					// 出版社
					else if (tag.equalsIgnoreCase("NAME")) {
						eventType = parser.next();
						detail.add(parser.getText());
					}
					// 出版日期
					else if (tag.equalsIgnoreCase("PUBDATE")) {
						eventType = parser.next();
						detail.add(parser.getText());
					}
					// 单价
					else if (tag.equalsIgnoreCase("PRICE")) {
						eventType = parser.next();
						detail.add(parser.getText());
					}
					// 作者
					else if (tag.equalsIgnoreCase("AUTHOR")) {
						eventType = parser.next();
						detail.add(parser.getText());
					}

					break;
				}
				eventType = parser.next();
			}

			// Posted only after END_DOCUMENT is reached. If parsing throws, the catch only prints,
			// and the cart gets no message 5.
			activity.handler.obtainMessage(5, detail).sendToTarget();

			is.close();

		} catch (Exception e) {

			e.printStackTrace();
		}
	}

}
