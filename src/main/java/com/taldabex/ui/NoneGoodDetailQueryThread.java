/*
 * Does the same barcode lookup as GoodDetailQueryThread, but against the selectNoneGoodDetailInfo
 * service. It collects only the bcode, ISBN, TITLE, NAME, PUBDATE, PRICE and AUTHOR texts in
 * document order and posts them as what 5.
 */
package com.taldabex.ui;

import android.util.Xml;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;

import com.pelvaro.bookshop.utils.SoapClient;

final class NoneGoodDetailQueryThread extends Thread {

	private Activity_Order_Commit activity;
	String barcode;
	
	NoneGoodDetailQueryThread(Activity_Order_Commit activity) {
		this.activity = activity;
	}
	
	@Override
	public final void run() {
		// Entries are positional: with no QTY or frname here, a reply holding all seven tags in
		// that order yields a seven-item list whose sixth entry is the price.
		List resultList = new ArrayList();
		ArrayList keys = new ArrayList();
		ArrayList values = new ArrayList();
		keys.add("BCODE");
		values.add(barcode);
		InputStream stream = SoapClient.callService("selectNoneGoodDetailInfo",
				keys, values);
		XmlPullParser parser = Xml.newPullParser();
		try {
			parser.setInput(stream, "UTF-8");
			for (int eventType = parser.getEventType(); eventType != XmlPullParser.END_DOCUMENT; eventType = parser
					.next()) {
				switch (eventType) {
				case XmlPullParser.START_TAG:
					String tagName = parser.getName();
					if (!tagName.equalsIgnoreCase("NewDataSet")){
						
					if (tagName.equalsIgnoreCase("bcode")) {
						// The next event is the element's text, so its getText value is what gets
						// stored.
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
					} else if (tagName.equalsIgnoreCase("AUTHOR")) {
						parser.next();
						resultList.add(parser.getText());
					} 
					}
				}
			}

			// Reached only if parsing finishes without an exception. On failure the error is
			// printed and no message is sent.
			this.activity.handler.obtainMessage(5, resultList).sendToTarget();
			stream.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
