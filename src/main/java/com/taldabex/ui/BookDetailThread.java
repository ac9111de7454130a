/*
 * Looks up one book by its barcode on a background thread. It sends a SOAP call with the code as
 * parameter BCODE, collects the text of a fixed set of tags from the XML reply, and posts the list
 * to a UI handler as message 5. The caller sets bookCode before start(), and the constructor used
 * picks which handler receives the list.
 */
package com.taldabex.ui;

import android.os.Handler;
import android.util.Xml;

import com.pelvaro.bookshop.utils.SoapClient;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;

/**
 * @see - 根据条码获取图书信息
 */
final class BookDetailThread extends Thread {
    /**
     * Must be assigned before start(), because run reads it once as the only call parameter.
     */
    String bookCode;
	@Override
	public final void run() {
		// Values are appended in the order their tags appear in the reply, so a value's position
		// depends on the server's element order.
		List bookList = new ArrayList();
		List callName = new ArrayList();		
		List propertyList = new ArrayList();
		
		callName.add("BCODE");		
		propertyList.add(this.bookCode);
		InputStream is = SoapClient.callService("selectNoneGoodDetailInfo", callName, propertyList);
		XmlPullParser parser = Xml.newPullParser(); // 由android.util.Xml创建一个XmlPullParser实例
		try {
			parser.setInput(is, "UTF-8"); // 设置输入流 并指明编码方式
			int eventType = parser.getEventType();
			while (eventType != XmlPullParser.END_DOCUMENT) {
				switch (eventType) {
				case XmlPullParser.START_TAG:					
					String tagName = parser.getName(); 		
					if (!tagName.equalsIgnoreCase("NewDataSet")) {
						if (tagName.equalsIgnoreCase("bcode")) {
							// Advance one event to the tag's text node; the loop's own next() then
							// moves on from there.
							parser.next();
							bookList.add(parser.getText());
						} else if (tagName.equalsIgnoreCase("ISBN")) {
							parser.next();
							bookList.add(parser.getText());
						} else if (tagName.equalsIgnoreCase("TITLE")) {
							parser.next();
							bookList.add(parser.getText());
						} else if (tagName.equalsIgnoreCase("NAME")) {
							parser.next();
							bookList.add(parser.getText());
						} else if (tagName.equalsIgnoreCase("PUBDATE")) {
							parser.next();
							bookList.add(parser.getText());
						} else if (tagName.equalsIgnoreCase("PRICE")) {
							parser.next();
							bookList.add(parser.getText());
						} else if (tagName.equalsIgnoreCase("AUTHOR")) {
							parser.next();
							bookList.add(parser.getText());
						}
					}
					break;
				}
				eventType = parser.next();
			}
			// Reached only when parsing completes; an exception skips this send, so the handler
			// gets no message at all rather than a partial list.
			handler.obtainMessage(5,bookList).sendToTarget();
			if (is != null) {
				is.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	BookDetailThread(Activity_Good_Quit activity)
	{
		this.handler=activity.handler;
	}
	
	BookDetailThread(Activity_favorite activity)
	{
		this.handler=activity.handler;
	}
	
	BookDetailThread(GoodDetailActivity activity)
	{
		// Unlike the other two constructors, this one posts to the activity's cartHandler.
		this.handler=activity.cartHandler;
	}
	
	private Handler handler;

}
