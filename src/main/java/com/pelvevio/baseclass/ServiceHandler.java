package com.pelvevio.baseclass;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Plain HTTP requests. When the system property service.base is set (for example
 * http://127.0.0.1:8089), every request goes to that scheme, host and port instead, with the
 * URL's own path and query.
 */
public class ServiceHandler {

	public final static int GET = 1;

	/**
	 * Sends the request (GET is the only method the app uses) and returns the body, or null when
	 * the request fails or the answer is not 200 OK.
	 */
	public String makeServiceCall(String url, int method) {
		try {
			HttpURLConnection con = open(url);
			con.setRequestMethod("GET");
			if (con.getResponseCode() != HttpURLConnection.HTTP_OK) {
				return null;
			}
			InputStream in = con.getInputStream();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			for (int n; (n = in.read(buffer)) > 0;) {
				body.write(buffer, 0, n);
			}
			in.close();
			return body.toString("UTF-8");
		} catch (IOException e) {
			return null;
		}
	}

	/** Opens a connection to the url, or to its path and query on service.base when that is set. */
	public static HttpURLConnection open(String url) throws IOException {
		URL target = new URL(url);
		String base = System.getProperty("service.base");
		if (base != null) {
			target = new URL(new URL(base), target.getFile());
		}
		return (HttpURLConnection) target.openConnection();
	}
}
