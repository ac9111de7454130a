/*
 * Fetches one good's details with selectGoodDetailInfo for the favorites screen and parses them
 * into a flat list of field texts, posted as message 3. It reads the same fields as the cart's
 * lookup, plus the stock QTY and frname.
 */
package com.taldabex.ui;

import android.util.Xml;

import com.pelvaro.bookshop.utils.SoapClient;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;

final class FavoriteGoodDetailThread extends Thread {
	/**
	 * Sent as BCODE, and SoapClient sends a null value as "". Set it before start().
	 */
	String barcode;

	private Activity_favorite activity;

	FavoriteGoodDetailThread(Activity_favorite activity) {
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

		InputStream is = SoapClient.callService("selectGoodDetailInfo", _name, _value);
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
					// The NewDataSet branch does nothing and only keeps the other tests from
					// running. Tag names are compared ignoring case.
					if (tag.equalsIgnoreCase("NewDataSet")) {
					}
					// 条形码
					else if (tag.equalsIgnoreCase("bcode")) {
						// After next(), the parser is on the element's text, which getText adds;
						// the loop's next() then moves past it. The list follows document order: a
						// reply with bcode, PRICE and QTY in that order gives three entries, with
						// the price at index 1.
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
					// 库存数量
					else if (tag.equalsIgnoreCase("QTY")) {
						eventType = parser.next();
						detail.add(parser.getText());
					}
					// 作者
					else if (tag.equalsIgnoreCase("AUTHOR")) {
						eventType = parser.next();
						detail.add(parser.getText());
					}
					// 陈列
					else if (tag.equalsIgnoreCase("frname")) {
						eventType = parser.next();
						detail.add(parser.getText());
					}

					break;
				}
				eventType = parser.next();
			}

			// Posted only after the whole document is parsed. An exception (no reply) posts 1.
			activity.handler.obtainMessage(3, detail).sendToTarget();

			is.close();

		} catch (Exception e) {

			e.printStackTrace();
			activity.handler.sendEmptyMessage(1);
		}
	}

}
