package com.pelvaro.bookshop.utils;

import android.util.Xml;

import com.taldabex.ui.CryptoUtil;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;

/**
 * SOAP 1.1 client of the shop web service. Names and values are paired by index and a null value
 * is sent as "". Every call returns null on any failure (I/O, a reply other than 200, no result
 * element), which callers treat as no data.
 */
public final class SoapClient {
	public static final String SERVICE_URL = "http://www.shop.example/service.asmx";
	public static final String NAMESPACE = "http://tempuri.org/";

	public SoapClient() {
	}

	/**
	 * Returns the text of the METHODResult element, which holds the result document, as a UTF-8
	 * stream.
	 */
	public static InputStream callService(String method, List names, List values) {
		InputStream reply = post(method, names, values);
		if (reply == null)
			return null;
		try {
			XmlPullParser parser = Xml.newPullParser();
			parser.setInput(reply, "UTF-8");
			for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser
					.next()) {
				if (event == XmlPullParser.START_TAG
						&& parser.getName().equals(method + "Result"))
					return new ByteArrayInputStream(parser.nextText().getBytes("UTF-8"));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Posts the call and returns the whole response body.
	 */
	public static InputStream post(String method, List names, List values) {
		try {
			StringBuilder body = new StringBuilder(
					"<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\"><soap:Body><");
			body.append(method).append(" xmlns=\"").append(NAMESPACE).append("\">");
			for (int i = 0; i < names.size(); i++) {
				Object value = values.get(i);
				body.append('<').append(names.get(i)).append('>')
						.append(value == null ? "" : value.toString().replace("&", "&amp;")
								.replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;"))
						.append("</").append(names.get(i)).append('>');
			}
			body.append("</").append(method).append("></soap:Body></soap:Envelope>");

			HttpURLConnection conn = (HttpURLConnection) new URL(SERVICE_URL).openConnection();
			conn.setDoOutput(true);
			conn.setRequestMethod("POST");
			conn.setRequestProperty("Content-Type", "text/xml; charset=utf-8");
			conn.setRequestProperty("SOAPAction", "\"" + NAMESPACE + method + "\"");
			OutputStream os = conn.getOutputStream();
			os.write(body.toString().getBytes("UTF-8"));
			os.close();
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				conn.disconnect();
				return null;
			}
			InputStream is = conn.getInputStream();
			ByteArrayOutputStream reply = new ByteArrayOutputStream();
			CryptoUtil.copyStream(is, reply);
			is.close();
			conn.disconnect();
			return new ByteArrayInputStream(reply.toByteArray());
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
}
