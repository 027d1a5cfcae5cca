/*
 * Sends the bytes in one HTTP POST with ten-second connect and read timeouts, then reads the whole
 * reply body as UTF-8. Any status other than 200, or any exception, gives null.
 */
package com.t3.zypwt.utils;

import com.utils.FileUtils;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 文件上传: POSTs the bytes as the request body and answers the server's text, or null when
 * the upload fails.
 */
public class UptoService {

	public static String uploadFile(byte[] data, String url) {
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(10000);
			conn.setDoOutput(true);
			conn.setRequestMethod("POST");
			conn.setRequestProperty("Content-Type", "application/octet-stream");
			OutputStream out = conn.getOutputStream();
			out.write(data);
			out.close();
			// Any other status, even another 2xx code, counts as a failure.
			if (conn.getResponseCode() != 200) {
				return null;
			}
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream result = new ByteArrayOutputStream();
			FileUtils.copy(in, result);
			in.close();
			// The body is decoded as UTF-8 whatever charset the server names.
			return result.toString("UTF-8");
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
}
