/*
 * Calls the "selectGoodDetailInfo" service with the barcode as "BCODE" and walks the XML reply
 * with a pull parser. Each recognised tag's text is appended in document order, so list positions
 * follow the order the tags appear in the reply, not the order of the checks below. CartHandler
 * later reads fixed indices from that list.
 */
package com.taldabex.ui;

import android.util.Xml;

import com.pelvaro.bookshop.utils.SoapClient;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;

/**
 * Looks up one barcode's details and posts the text of known tags to handler case 3; a failed
 * lookup posts an empty list to case 5, which ends the wait.
 */
final class CartGoodDetailThread extends Thread
{
	/**
	 * Must be set before start(); CartItemClickListener fills it from the tapped row's "code".
	 */
	String bcode;
	private Activity_cartshow activity;
	
	CartGoodDetailThread(Activity_cartshow activity)
	{
		this.activity = activity;
	}

	public final void run()
	{
	    //创建属性，用来传递数据
		List details = new ArrayList();// 商品详情字段列表
		InputStream inStream=null;// 接受Web服务返回数据的流

		// 创建属性名称和属性值的数组
		List<String> propertyNames =new ArrayList<String>();
		List<String> propertyValues =new ArrayList<String>();
		propertyNames.add("BCODE");
		propertyValues.add(bcode);
		// One request parameter; names and values are paired by index.
		inStream= SoapClient.callService("selectGoodDetailInfo", propertyNames, propertyValues);	
	 	// 根据输入流，得到解析器
		XmlPullParser mParser =Xml.newPullParser();
		try{// 将流的输入加码规范为UTF-8
			mParser.setInput(inStream, "UTF-8");
		int eventType=mParser.getEventType();
			while(eventType != XmlPullParser.END_DOCUMENT){
				switch (eventType){
				case XmlPullParser.START_DOCUMENT:
					break;
				// The root element and any tag not listed add nothing to the list.
				case XmlPullParser.START_TAG:
					// 获得标签名
					String name=mParser.getName();
					// 判断是否是根节点
					if (name.equalsIgnoreCase("NewDataSet")){				
					}else if(name.equalsIgnoreCase("bcode")){
						// Steps to the event after the start tag and takes its text. The loop's
						// own next() then moves one event further, past the closing tag, so
						// eventType here does not decide when the loop ends.
						eventType = mParser.next();
						String bcode = mParser.getText();
						details.add(bcode);
					}else if(name.equalsIgnoreCase("ISBN")){
						eventType = mParser.next();
						String isbn = mParser.getText();
						details.add(isbn);
					}else if (name.equalsIgnoreCase("TITLE")){				
						eventType = mParser.next();
						String tmpTitle = mParser.getText();
						details.add(tmpTitle);
					}else if(name.equalsIgnoreCase("NAME")){
						eventType = mParser.next();
						String tmpAutor = mParser.getText();
						details.add(tmpAutor);
					}else if(name.equalsIgnoreCase("PUBDATE")){
						eventType = mParser.next();
						String pubdate = mParser.getText();
						details.add(pubdate);
					}else if(name.equalsIgnoreCase("PRICE")){
						eventType = mParser.next();
						String price = mParser.getText();
						details.add(price);
					}else if(name.equalsIgnoreCase("QTY")){
						eventType = mParser.next();
						String qty = mParser.getText();
						details.add(qty);
					}else if(name.equalsIgnoreCase("AUTHOR")){
						eventType = mParser.next();
						String author = mParser.getText();
						details.add(author);
					}else if(name.equalsIgnoreCase("frname")){
						eventType = mParser.next();
						String address = mParser.getText();
						details.add(address);
					}
					break;
				case XmlPullParser.END_TAG:
					break;
				}
				eventType=mParser.next();
			}
			// The list is posted even when no tag matched, and an empty list makes CartHandler
			// case 3 start the fallback lookup.
			activity.handler.obtainMessage(3, details)
			.sendToTarget();// 发送详情数据
			inStream.close();
		}catch (Exception e) {
		e.printStackTrace();
		activity.handler.obtainMessage(5, new ArrayList()).sendToTarget();
		}
	}
}
