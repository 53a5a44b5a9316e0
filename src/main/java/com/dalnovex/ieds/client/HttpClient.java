/*
 * Posts requests to one configured URL and returns the reply body, so setUrl must come first. A
 * plain call posts the request XML as UTF-8 bytes. A file call posts the raw file bytes, carries
 * the service name and each payload entry in the URL query, and parses the reply as properties
 * text into a new DataObject.
 */
package com.dalnovex.ieds.client;

import static java.nio.charset.StandardCharsets.UTF_8;

import com.dalnovex.app.data.DataObject;

import java.io.File;
import java.io.IOException;
import java.io.StringReader;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.util.Map;
import java.util.Properties;

/**
 * The client of target "http"; a file goes with its parameters in the query.
 */
public class HttpClient implements IClient {
	private String url;

	public void setUrl(String url) {
		this.url = url;
	}

	public String callService(String requestXml) throws Exception {
		return post(url, requestXml.getBytes(UTF_8));
	}

	public DataObject callFileService(String serviceName, File file,
			DataObject dataObject) throws Exception {
		Map map = dataObject.getMap();
		String query = "?ServiceName=" + encode(serviceName);
		for (Object key : map.keySet()) {
			// Keys and values pass through String.valueOf, so a null becomes the text "null"; for
			// example, Name=张三 adds &Name=%E5%BC%A0%E4%B8%89.
			query += "&" + encode(key) + "=" + encode(map.get(key));
		}
		Properties properties = new Properties();
		properties.load(new StringReader(post(url + query, Files.readAllBytes(file.toPath()))));
		return new DataObject(properties);
	}

	private static String encode(Object value) {
		return URLEncoder.encode(String.valueOf(value), UTF_8);
	}

	private String post(String address, byte[] body) throws IOException {
		URLConnection connection = new URL(address).openConnection();
		// This must be set before getOutputStream; for an http URL, writing a body makes the
		// request a POST.
		connection.setDoOutput(true);
		connection.getOutputStream().write(body);
		return new String(connection.getInputStream().readAllBytes(), UTF_8);
	}
}
