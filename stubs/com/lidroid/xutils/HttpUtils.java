/*
 * Replacement for xUtils 2's HttpUtils, which no registry serves. It does the real work over
 * HttpURLConnection on a background thread and calls the callbacks on the main thread: send()
 * with GET parameters in the query or a POST body (url-encoded, or multipart when a file or a
 * stream is among them); download() to a file, resuming a partial one, with progress.
 */
package com.lidroid.xutils;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class HttpUtils {
	private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
	private final Handler mainHandler = new Handler(Looper.getMainLooper());
	private int timeout = 15 * 1000;

	public HttpUtils configTimeout(int timeout) {
		this.timeout = timeout;
		return this;
	}

	public <T> HttpHandler<T> send(final HttpRequest.HttpMethod method, final String url,
			final RequestParams params, final RequestCallBack<T> callBack) {
		final HttpHandler<T> handler = new HttpHandler<T>();
		EXECUTOR.execute(new Runnable() {
			@SuppressWarnings("unchecked")
			@Override
			public void run() {
				try {
					HttpURLConnection conn = request(method, url, params);
					int code = conn.getResponseCode();
					String body = readAll(code < 400 ? conn.getInputStream() : conn.getErrorStream());
					if (code >= 300) {
						fail(handler, callBack, new HttpException(code, body, null));
					} else {
						succeed(handler, callBack, new ResponseInfo<T>((T) body));
					}
				} catch (IOException e) {
					fail(handler, callBack, new HttpException(0, e.toString(), e));
				}
			}
		});
		return handler;
	}

	/**
	 * This stub never reads autoRename and always writes to target. In xUtils' HttpUtils, a true
	 * autoRename renames the download after the file name given in the server's response.
	 */
	public HttpHandler<File> download(final String url, final String target, final boolean autoResume,
			boolean autoRename, final RequestCallBack<File> callBack) {
		final HttpHandler<File> handler = new HttpHandler<File>();
		EXECUTOR.execute(new Runnable() {
			@Override
			public void run() {
				File file = new File(target);
				try {
					long have = autoResume && file.exists() ? file.length() : 0;
					HttpURLConnection conn = request(HttpRequest.HttpMethod.GET, url, null, have);
					int code = conn.getResponseCode();
					if (code >= 300) {
						fail(handler, callBack, new HttpException(code, readAll(conn.getErrorStream()), null));
						return;
					}
					boolean append = code == HttpURLConnection.HTTP_PARTIAL;
					long done = append ? have : 0;
					final long total = done + conn.getContentLength();
					if (file.getParentFile() != null) {
						file.getParentFile().mkdirs();
					}
					InputStream in = conn.getInputStream();
					OutputStream out = new FileOutputStream(file, append);
					byte[] buffer = new byte[8192];
					int n;
					try {
						while (handler.goOn() && (n = in.read(buffer)) > 0) {
							out.write(buffer, 0, n);
							done += n;
							final long current = done;
							post(handler, new Runnable() {
								public void run() {
									callBack.onLoading(total, current, false);
								}
							});
						}
					} finally {
						out.close();
						in.close();
					}
					succeed(handler, callBack, new ResponseInfo<File>(file));
				} catch (IOException e) {
					fail(handler, callBack, new HttpException(0, e.toString(), e));
				} catch (InterruptedException e) {
					Thread.currentThread().interrupt();
				}
			}
		});
		return handler;
	}

	private HttpURLConnection request(HttpRequest.HttpMethod method, String url, RequestParams params)
			throws IOException {
		return request(method, url, params, 0);
	}

	private HttpURLConnection request(HttpRequest.HttpMethod method, String url, RequestParams params,
			long rangeFrom) throws IOException {
		boolean post = method == HttpRequest.HttpMethod.POST;
		if (!post && params != null && !params.getBodyParams().isEmpty()) {
			url += (url.contains("?") ? "&" : "?") + urlEncoded(params);
		}
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		conn.setConnectTimeout(timeout);
		conn.setReadTimeout(timeout);
		conn.setRequestMethod(method.name());
		if (rangeFrom > 0) {
			conn.setRequestProperty("Range", "bytes=" + rangeFrom + "-");
		}
		if (post) {
			conn.setDoOutput(true);
			writeBody(conn, params == null ? new RequestParams() : params);
		}
		return conn;
	}

	private static void writeBody(HttpURLConnection conn, RequestParams params) throws IOException {
		boolean multipart = false;
		for (RequestParams.Part part : params.getBodyParams()) {
			multipart |= !part.isText();
		}
		if (!multipart) {
			conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
			OutputStream out = conn.getOutputStream();
			out.write(urlEncoded(params).getBytes("UTF-8"));
			out.close();
			return;
		}
		String boundary = "----xutils" + System.nanoTime();
		conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
		OutputStream out = conn.getOutputStream();
		for (RequestParams.Part part : params.getBodyParams()) {
			String head = "--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + part.name + "\"";
			if (part.isText()) {
				out.write((head + "\r\n\r\n" + part.text + "\r\n").getBytes("UTF-8"));
				continue;
			}
			String fileName = part.file != null ? part.file.getName() : part.name;
			out.write((head + "; filename=\"" + fileName + "\"\r\nContent-Type: application/octet-stream\r\n\r\n")
					.getBytes("UTF-8"));
			InputStream in = part.file != null ? new FileInputStream(part.file) : part.stream;
			copy(in, out);
			out.write("\r\n".getBytes("UTF-8"));
		}
		out.write(("--" + boundary + "--\r\n").getBytes("UTF-8"));
		out.close();
	}

	private static String urlEncoded(RequestParams params) throws IOException {
		StringBuilder sb = new StringBuilder();
		for (RequestParams.Part part : params.getBodyParams()) {
			if (sb.length() > 0) {
				sb.append('&');
			}
			sb.append(URLEncoder.encode(part.name, "UTF-8")).append('=').append(URLEncoder.encode(part.text, "UTF-8"));
		}
		return sb.toString();
	}

	private static void copy(InputStream in, OutputStream out) throws IOException {
		byte[] buffer = new byte[8192];
		int n;
		while ((n = in.read(buffer)) > 0) {
			out.write(buffer, 0, n);
		}
		in.close();
	}

	private static String readAll(InputStream in) throws IOException {
		if (in == null) {
			return "";
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		copy(in, out);
		return out.toString("UTF-8");
	}

	private <T> void succeed(HttpHandler<T> handler, final RequestCallBack<T> callBack, final ResponseInfo<T> info) {
		post(handler, new Runnable() {
			public void run() {
				callBack.onSuccess(info);
			}
		});
	}

	private <T> void fail(HttpHandler<T> handler, final RequestCallBack<T> callBack, final HttpException e) {
		post(handler, new Runnable() {
			public void run() {
				callBack.onFailure(e, e.getMessage());
			}
		});
	}

	private void post(final HttpHandler<?> handler, final Runnable callback) {
		mainHandler.post(new Runnable() {
			public void run() {
				if (!handler.isCancelled()) {
					callback.run();
				}
			}
		});
	}
}
