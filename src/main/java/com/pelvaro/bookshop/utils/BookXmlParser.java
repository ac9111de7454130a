/*
 * Turns book-list XML into lists of HashMaps, one map per book, and puts a display label in front
 * of most values. Both methods walk the pull-parser events the same way: a start tag of the record
 * element closes the map built so far and opens a new one, and the NewDataSet end tag adds the
 * last map. parseNewDataSet returns a new list on each call, while parseDbRecords clears one
 * static list, refills it and returns it.
 */
package com.pelvaro.bookshop.utils;

import android.util.Xml;

import java.io.InputStream;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;

public final class BookXmlParser {
	/**
	 * Shared by every parseDbRecords call, which clears it first, so a list returned earlier is
	 * emptied and refilled by the next call.
	 */
	private static List cachedRecords = new ArrayList();
	
	public static List parseNewDataSet(InputStream inputStream) {
		ArrayList records = new ArrayList();
		HashMap record = new HashMap();
		XmlPullParser pullParser = Xml.newPullParser();
		try {
			pullParser.setInput(inputStream, "UTF-8");
			// 产生第一个事件
			int eventType = pullParser.getEventType();
			while (eventType != XmlPullParser.END_DOCUMENT) {
				switch (eventType) {
				case XmlPullParser.START_TAG:
					String tagName = pullParser.getName();
					// Tag names match case-insensitively, and next() moves to the element's text
					// so that getText returns its content.
					if (tagName.equalsIgnoreCase("PLUCODE")) {
						pullParser.next(); // 让解析器跳至下一个事件
						record.put("PLUCODE", "书号："+pullParser.getText());
					}else if (tagName.equalsIgnoreCase("TITLE")) {
						pullParser.next();
						record.put("TITLE", "书名："+pullParser.getText());
					}else if (tagName.equalsIgnoreCase("PUBLISHER")) {
						pullParser.next();
						record.put("PUBLISHER", "出版社："+pullParser.getText());
					}else if (tagName.equalsIgnoreCase("PUBDATE")) {
						pullParser.next();
						record.put("PUBDATE", "出版时间："+pullParser.getText());
					}else if (tagName.equalsIgnoreCase("PRICE")) {
						pullParser.next();
						// Example: a PRICE of 25 is stored as 定价：￥25.00. Text that
						// Double.parseDouble rejects throws and ends the parse through the catch
						// below.
						DecimalFormat df = new DecimalFormat("#0.00");
						double price = Double.parseDouble(pullParser.getText());
						record.put("PRICE", "定价：￥"+df.format(price));
					}else if (tagName.equalsIgnoreCase("YXPRICE")) {
						pullParser.next();
						record.put("YXPRICE", pullParser.getText());
					}else if (tagName.equalsIgnoreCase("images1")) {
						pullParser.next();
						record.put("images1", pullParser.getText());
					}else if (tagName.equalsIgnoreCase("QUERYTEXT")) {
						pullParser.next();
						record.put("QUERYTEXT", pullParser.getText());
					}else if (tagName.equalsIgnoreCase("CRETIME")) {
						pullParser.next();
						record.put("CRETIME", pullParser.getText());
					}else if (tagName.equalsIgnoreCase("BK")) {
						// Example: two BK elements that each hold one TITLE give two maps. The
						// second BK start adds the first book, and the NewDataSet end tag adds the
						// second. An empty map is never added here.
						if(!record.isEmpty())
							records.add(record);
						record = new HashMap();
					}
					break;
				case XmlPullParser.END_TAG:
					if (pullParser.getName().equalsIgnoreCase("NewDataSet")) {
						// This add happens even when the map is empty, so a NewDataSet with no
						// fields still yields one empty map.
						records.add(record);
					}
					break;
				}
				eventType = pullParser.next(); // 跳至下一个标签或事件
			}
			inputStream.close(); // 关闭输入流
		} catch (Exception e) { // 捕获异常
			e.printStackTrace();
		}
		return records;
	}
	
	public static List parseDbRecords(InputStream is) {
		cachedRecords.clear();
		HashMap record = new HashMap();
		XmlPullParser pullParser = Xml.newPullParser();
		try {
			pullParser.setInput(is, "UTF-8");
			int eventType = pullParser.getEventType(); // 产生第一个事件
			while (eventType != XmlPullParser.END_DOCUMENT) {
				switch (eventType) {
				case XmlPullParser.START_TAG:
					String tagName = pullParser.getName();
					if (tagName.equalsIgnoreCase("PLUCODE")) {
						pullParser.next(); // 让解析器跳至下一个事件
						record.put("PLUCODE", "书号："+pullParser.getText());
					}else if (tagName.equalsIgnoreCase("TITLE")) {
						pullParser.next();
						record.put("TITLE", "书名："+pullParser.getText());
					}else if (tagName.equalsIgnoreCase("price")) {
						pullParser.next();
						DecimalFormat df = new DecimalFormat("#0.00");
						record.put("PRICE", "定价："+"￥"+df.format(Double.parseDouble(pullParser.getText())));
					}else if (tagName.equalsIgnoreCase("WPRICE")) {
						pullParser.next();
						// WPRICE is stored under the key YXPRICE, so maps from both parsers share
						// that key.
						record.put("YXPRICE", pullParser.getText());
					}else if (tagName.equalsIgnoreCase("YHUI")) {
						pullParser.next();
						record.put("YHUI", pullParser.getText());
					}else if (tagName.equalsIgnoreCase("PUBLISHER")) {
						pullParser.next();
						record.put("PUBLISHER", "出版社："+pullParser.getText());
					}else if (tagName.equalsIgnoreCase("PUBDATE")) {
						pullParser.next();
						record.put("PUBDATE", "出版时间："+pullParser.getText());
					}else if (tagName.equalsIgnoreCase("images1")) {
						pullParser.next();
						record.put("images1", pullParser.getText());
					}else if (tagName.equalsIgnoreCase("DBRE")) {
						// Here records are split at DBRE start tags instead of BK.
						if(!record.isEmpty())
							cachedRecords.add(record);
						record = new HashMap();
					}
					break;
				case XmlPullParser.END_TAG:
					if (pullParser.getName().equalsIgnoreCase("NewDataSet")) {
						cachedRecords.add(record);
					}
					break;
				}
				eventType = pullParser.next(); //跳至下一个标签或事件
			}
			is.close();  //关闭输入流
		} catch (Exception e) { //捕获异常
			e.printStackTrace();
		}
		return cachedRecords;
	}

}
