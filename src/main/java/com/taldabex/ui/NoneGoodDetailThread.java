/*
 * Fallback lookup that DataQueryHandler starts when the detail list comes back empty: it calls
 * selectNoneGoodDetailInfo with the stored product code, collects the text of each recognised
 * element in document order, and posts the list as message 5. It matches seven tag names, leaving
 * out QTY and frname, and DataQueryHandler reads indexes 1 to 6 of the result.
 */
package com.taldabex.ui;

import android.os.Message;
import android.util.Xml;

import com.pelvaro.bookshop.utils.SoapClient;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;

final class NoneGoodDetailThread extends Thread{
	private Activity_QueryDataQuery activity;
	String bcode;
	NoneGoodDetailThread(Activity_QueryDataQuery activity){
		this.activity = activity;
	}
	public void run(){
		List<String> list = new ArrayList<String>();
		List<String> names = new ArrayList<String>();
		List<String> values = new ArrayList<String>();
		names.add("BCODE");
		values.add(bcode);
		InputStream is = SoapClient.callService("selectNoneGoodDetailInfo", names, values);
		XmlPullParser parser = Xml.newPullParser();
		try{  
			parser.setInput(is, "UTF-8");
			int eventType = parser.getEventType();  
			String key;
			while (eventType != XmlPullParser.END_DOCUMENT) {  
				switch(eventType){  
				case XmlPullParser.START_TAG:  
					key = parser.getName();
					// Same case-insensitive matching as GoodDetailThread; an empty element adds
					// null, since getText is read at its end tag.
					if(key.equalsIgnoreCase("NewDataSet")){
						key = "";
					}else if(key.equalsIgnoreCase("bcode")){
						eventType = parser.next();
						list.add(parser.getText());
						key = "";
					}else if(key.equalsIgnoreCase("ISBN")){
						eventType = parser.next();
						list.add(parser.getText());
						key = "";
					}else if(key.equalsIgnoreCase("TITLE")){
						eventType = parser.next();
						list.add(parser.getText());
						key = "";
					}else if(key.equalsIgnoreCase("NAME")){
						eventType = parser.next();
						list.add(parser.getText());
						key = "";
					}else if(key.equalsIgnoreCase("PUBDATE")){
						eventType = parser.next();
						list.add(parser.getText());
						key = "";
					}else if(key.equalsIgnoreCase("PRICE")){
						eventType = parser.next();
						list.add(parser.getText());
						key = "";
					}else if(key.equalsIgnoreCase("AUTHOR")){
						eventType = parser.next();
						list.add(parser.getText());
						key = "";
					}
					break;  
				}  
				eventType = parser.next();  
			}  
			// Message 5 goes out whenever parsing completes, even with an empty list; an exception
			// is only printed and sends nothing.
			Message msg = this.activity.handler.obtainMessage(5,list);   	    
			msg.sendToTarget();        	  
			is.close();  
		}catch(Exception e){  
			e.printStackTrace();  
		}
	}
}
