/*
 * Fetches one product's details on a background thread through the selectGoodDetailInfo SOAP call
 * with a BCODE parameter, collects the text of each recognised element from the XML reply, and
 * posts the list to the activity's handler as message 3. The caller sets bcode before start(), and
 * DataQueryHandler reads the list by position, so the result depends on the element order in the
 * reply.
 */
package com.taldabex.ui;

import android.os.Message;
import android.util.Xml;

import com.pelvaro.bookshop.utils.SoapClient;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;

final class GoodDetailThread extends Thread{
	private Activity_QueryDataQuery activity;
	String bcode;
	GoodDetailThread(Activity_QueryDataQuery activity){
		this.activity = activity;
	}
	public void run(){
		List<String> list = new ArrayList<String>();
		List<String> names = new ArrayList<String>();
		List<String> values = new ArrayList<String>();
		names.add("BCODE");
		values.add(bcode);
		InputStream is = SoapClient.callService("selectGoodDetailInfo", names, values);
		XmlPullParser parser = Xml.newPullParser();
		try{  
			parser.setInput(is, "UTF-8");
			int eventType = parser.getEventType();  
			String key;
			while (eventType != XmlPullParser.END_DOCUMENT) {  
				switch(eventType){  
				case XmlPullParser.START_TAG:  
					key = parser.getName();
					// Tag names match case-insensitively; the NewDataSet wrapper and unlisted tags
					// add nothing, and the list keeps the elements' document order, not the order
					// of these branches.
					if(key.equalsIgnoreCase("NewDataSet")){
						key = "";
					}else if(key.equalsIgnoreCase("bcode")){
						// Steps onto the element's text; for an empty element this is the end tag,
						// and getText then gives null, which is stored as is.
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
					}else if(key.equalsIgnoreCase("QTY")){
						eventType = parser.next();
						list.add(parser.getText());
						key = "";
					}else if(key.equalsIgnoreCase("AUTHOR")){
						eventType = parser.next();
						list.add(parser.getText());
						key = "";
					}else if(key.equalsIgnoreCase("frname")){
						eventType = parser.next();
						list.add(parser.getText());
						key = "";
					}
					break;  
				}  
				eventType = parser.next();  
			}  
			// Sent only when parsing finishes; if anything throws, the exception is printed and
			// the handler gets no message.
			Message msg = this.activity.handler.obtainMessage(3,list);   	    
			msg.sendToTarget();       
			is.close();  
		}catch(Exception e){  
			e.printStackTrace();  
		}  
	}
}
