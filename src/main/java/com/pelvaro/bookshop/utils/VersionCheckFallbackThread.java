/*
 * Fetches the latest APK version, file name and download URL from the selectAndroidDownInfo
 * service on a background thread and stores them in the shared UpdateChecker. It then reports
 * through the UpdateChecker handler: message 9 when the server version is higher than the
 * installed one, otherwise message 7.
 */
package com.pelvaro.bookshop.utils;

import android.util.Xml;

import java.io.InputStream;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;

final class VersionCheckFallbackThread extends Thread{
	private UpdateChecker upch;
	
	VersionCheckFallbackThread(UpdateChecker upch){
		this.upch = upch;
	}
	
	public final void run(){
		UpdateChecker.installedVersionCode = UpdateChecker.getVersionCode(upch.context);
		// Both lists stay empty, so the service is called without parameters.
		ArrayList<String> nameList = new ArrayList();
		ArrayList<String> valueList = new ArrayList();
		InputStream is = SoapClient.callService("selectAndroidDownInfo", nameList, valueList);
		XmlPullParser pullParser = Xml.newPullParser();
		try {
			pullParser.setInput(is, "UTF-8");
			int eventType = pullParser.getEventType();
			while (eventType != XmlPullParser.END_DOCUMENT) {
				switch (eventType) {
				case XmlPullParser.START_TAG:
					String tagName = pullParser.getName();
					// If a tag appears more than once, its last value wins.
					if (tagName.equalsIgnoreCase("versionCode")) {
						pullParser.next(); 
						upch.latestVersion = pullParser.getText();
					}
					if (tagName.equalsIgnoreCase("name")) {
						pullParser.next(); 
						upch.apkFileName = pullParser.getText();
					}
					if (tagName.equalsIgnoreCase("url")) {
						pullParser.next(); 
						upch.downloadUrl = pullParser.getText();
					}
					break;
				}
				eventType = pullParser.next(); 
			}
			is.close();
		} catch (Exception e) { 
			e.printStackTrace();
		}
		// The comparison is numeric: a server versionCode of 10 beats an installed 9, which a
		// string comparison would not.
		if(Integer.valueOf(upch.latestVersion).intValue() > UpdateChecker.installedVersionCode)
			upch.handler.sendEmptyMessage(9);
		else
			upch.handler.sendEmptyMessage(7);
	}
}
