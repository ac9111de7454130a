/*
 * Looks up a book's details by barcode through the selectGoodDetailInfo SOAP service and
 * pull-parses the XML reply on a background thread. The texts of the bcode, ISBN, TITLE, NAME,
 * PUBDATE, PRICE, QTY, AUTHOR and frname elements go into one list, which is posted to the
 * activity's handler as what 3.
 */
package com.taldabex.ui;

import android.util.Xml;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;

import com.pelvaro.bookshop.utils.SoapClient;

final class GoodDetailQueryThread extends Thread {

	private Activity_Order_Commit activity;
	String barcode;
	
	GoodDetailQueryThread(Activity_Order_Commit activity) {
		this.activity = activity;
	}
	
	@Override
	public final void run() {
		// Values are stored by position in document order, not keyed by tag, so a missing or
		// repeated element shifts every later entry.
		List resultList = new ArrayList();
		ArrayList keys = new ArrayList();
		ArrayList values = new ArrayList();
		keys.add("BCODE");
		values.add(barcode);
		InputStream stream = SoapClient.callService("selectGoodDetailInfo",
				keys, values);
		XmlPullParser parser = Xml.newPullParser();
		try {
			parser.setInput(stream, "UTF-8");
			for (int eventType = parser.getEventType(); eventType != XmlPullParser.END_DOCUMENT; eventType = parser
					.next()) {
				switch (eventType) {
				case XmlPullParser.START_TAG:
					String tagName = parser.getName();
					// Tag names match case-insensitively, and the NewDataSet wrapper and any
					// unlisted tags are skipped.
					if (!tagName.equalsIgnoreCase("NewDataSet")) {
						if (tagName.equalsIgnoreCase("bcode")) {
							// Advancing one event moves onto the element's text content, which
							// getText then returns.
							parser.next();
							resultList.add(parser.getText());
						} else if (tagName.equalsIgnoreCase("ISBN")) {
							parser.next();
							resultList.add(parser.getText());
						} else if (tagName.equalsIgnoreCase("TITLE")) {
							parser.next();
							resultList.add(parser.getText());
						} else if (tagName.equalsIgnoreCase("NAME")) {
							parser.next();
							resultList.add(parser.getText());
						} else if (tagName.equalsIgnoreCase("PUBDATE")) {
							parser.next();
							resultList.add(parser.getText());
						} else if (tagName.equalsIgnoreCase("PRICE")) {
							parser.next();
							resultList.add(parser.getText());
						} else if (tagName.equalsIgnoreCase("QTY")) {
							parser.next();
							resultList.add(parser.getText());
						} else if (tagName.equalsIgnoreCase("AUTHOR")) {
							parser.next();
							resultList.add(parser.getText());
						} else if (tagName.equalsIgnoreCase("frname")) {
							parser.next();
							resultList.add(parser.getText());
						}
					}
				}
			}

			// Any parse or I/O exception is only printed, so no message is posted. The stream is
			// closed only on this success path.
			this.activity.handler.obtainMessage(3, resultList).sendToTarget();
			stream.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
