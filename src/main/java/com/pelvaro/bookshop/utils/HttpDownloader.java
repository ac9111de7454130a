/*
 * Fetches a URL with Apache HttpClient and returns the whole response body as bytes. Each call
 * builds a fresh client, routes it through a fixed proxy when the active mobile network reports
 * "cmwap", and reads the body in 1 KB chunks. The client is shut down in a finally block. A status
 * other than 200 or an entity without content ends in an IOException naming the status line and
 * URL, while errors from execute propagate unchanged.
 */
package com.pelvaro.bookshop.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.IOException;
import java.io.InputStream;

import org.apache.http.HttpHost;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.conn.params.ConnRoutePNames;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.util.ByteArrayBuffer;

public final class HttpDownloader {

	private boolean cancelled = false;
	private DefaultHttpClient client;
	private InputStream stream;

	/**
	 * Shutting down the connection manager releases the client's connections; nulling the field
	 * makes a repeated call skip this step.
	 */
	private synchronized void closeConnection() throws IOException {
		if (client != null) {
			cancelled = true;
			client.getConnectionManager().shutdown();
			client = null;
		}
		if (stream != null) {
			stream.close();
		}
	}

	@SuppressWarnings("deprecation")
	public final byte[] download(Context context, String url) throws IOException {

		cancelled = false;

		HttpGet request = new HttpGet(url);
		ByteArrayBuffer buffer = null;
		client = new DefaultHttpClient();
		String typeName = null;
		if (context != null) {
			ConnectivityManager manager = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo networkinfo = manager.getActiveNetworkInfo();
			if (networkinfo == null) {
				typeName = null;
			} else if (networkinfo.getType() == ConnectivityManager.TYPE_WIFI) {
				typeName = networkinfo.getTypeName();
			} else {
				typeName = networkinfo.getExtraInfo();
			}
		}
		if (typeName != null && typeName.equals("cmwap")) {
			HttpHost httpHost = new HttpHost("10.0.0.172", 80);
			client.getParams().setParameter(ConnRoutePNames.DEFAULT_PROXY,
					httpHost);
		}
		// 5 seconds to connect, 60 seconds of silence allowed between reads.
		HttpConnectionParams.setConnectionTimeout(client.getParams(), 5000);
		HttpConnectionParams.setSoTimeout(client.getParams(), 60000);
		HttpResponse response = null;

		try {
			response = client.execute(request);
			if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
				if ((stream = response.getEntity().getContent()) != null) {
					buffer = new ByteArrayBuffer(1024);
					byte[] temp = new byte[1024];
					int len_read;
					while (true) {
						len_read = stream.read(temp);
						if (len_read != -1 && !cancelled) {
							buffer.append(temp, 0, len_read);
						} else {
							break;
						}
					}
				}
			}
		} finally {
			closeConnection();
		}
		// Reached only if execute returned; buffer stays null for any non-200 status or when the
		// entity gave no stream.
		if (buffer == null) {
			throw new IOException(response.getStatusLine() + ": " + url);
		}
		return buffer.toByteArray();
	}
}
