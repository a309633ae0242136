/*
 * Runs each JSONRequest on a pool thread and reports through IJSONResponseCallback: sendRequest
 * only queues the work, and execute builds the URL or body, sends a GET, form POST or multipart
 * upload, reads the reply and then calls at most one callback method. buildQuery, writeMultipart
 * and readAll build the query string, write the multipart body and read the reply text. Callbacks
 * run on the pool thread after disconnect, and concurrent requests may finish in any order.
 */
package com.cn.galrivio.ehealth.net;

import android.content.Context;

import com.cn.galrivio.ehealth.util.CLog;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * 发送 JSONRequest：在后台线程上请求，把返回内容解析为 JSONObject 交给 handleResponse；
 * HTTP 状态不是 2xx、内容不是 JSON 时调用 handleError(状态码)，连接失败时 handleError(0)。
 */
public class JSONClient {

	private static final String TAG = "JSONClient";
	private static final String CHARSET = "UTF-8";
	/**
	 * Milliseconds; when either expires an IOException is thrown and the request ends in
	 * handleError(0).
	 */
	private static final int CONNECT_TIMEOUT = 15000;
	private static final int READ_TIMEOUT = 30000;

	private static JSONClient instance;

	/**
	 * A cached pool starts a new thread when none is idle, so requests never queue behind each
	 * other; daemon threads do not keep the VM alive.
	 */
	private final ExecutorService executor = Executors.newCachedThreadPool(new ThreadFactory() {
		@Override
		public Thread newThread(Runnable r) {
			Thread thread = new Thread(r, "JSONClient");
			thread.setDaemon(true);
			return thread;
		}
	});

	private JSONClient() {
	}

	public static synchronized JSONClient getInstance() {
		if (instance == null) {
			instance = new JSONClient();
		}
		return instance;
	}

	/**
	 * 发出请求并立即返回，结果在后台线程上回调
	 */
	public void sendRequest(final JSONRequest request, final IJSONResponseCallback callback, Context context)
			throws InterruptedException {
		executor.execute(new Runnable() {
			@Override
			public void run() {
				execute(request, callback);
			}
		});
	}

	private void execute(JSONRequest request, IJSONResponseCallback callback) {
		int status = 0;
		JSONObject json = null;
		HttpURLConnection conn = null;
		try {
			String query = buildQuery(request.getParameters());
			// An upload needs both the flag and a file map; with the flag set but no map it falls
			// back to a form POST or a GET according to isPost.
			boolean upload = request.isUpload() && request.getFileMap() != null;
			boolean post = request.isPost() || upload;
			String url = request.getUrl();
			// Only a GET puts parameters in the URL, joined with & when a query already exists:
			// a?x=1 plus b=2 gives a?x=1&b=2.
			if (!post && query.length() > 0) {
				url += (url.contains("?") ? "&" : "?") + query;
			}
			CLog.info(TAG, (post ? "POST " : "GET ") + url + (request.isSecert() ? " (secret)" : ""));

			conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(CONNECT_TIMEOUT);
			conn.setReadTimeout(READ_TIMEOUT);
			conn.setUseCaches(false);
			// Caller headers are set first, so the Content-Type set below replaces a caller value
			// of that name.
			if (request.getHeaders() != null) {
				for (Map.Entry<String, String> header : request.getHeaders().entrySet()) {
					conn.setRequestProperty(header.getKey(), header.getValue());
				}
			}
			if (upload) {
				String boundary = "----EHealthBoundary" + System.currentTimeMillis();
				conn.setRequestMethod("POST");
				conn.setDoOutput(true);
				conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
				OutputStream out = conn.getOutputStream();
				writeMultipart(out, boundary, request.getParameters(), request.getFileMap());
				out.close();
			} else if (post) {
				byte[] body = query.getBytes(CHARSET);
				conn.setRequestMethod("POST");
				conn.setDoOutput(true);
				conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=" + CHARSET);
				// The fixed length lets the body stream without internal buffering and must match
				// the bytes written.
				conn.setFixedLengthStreamingMode(body.length);
				OutputStream out = conn.getOutputStream();
				out.write(body);
				out.close();
			} else {
				conn.setRequestMethod("GET");
			}

			status = conn.getResponseCode();
			// From 400 up the body is on the error stream, which may be null and then reads as
			// empty text.
			InputStream in = status >= 400 ? conn.getErrorStream() : conn.getInputStream();
			String text = in == null ? "" : readAll(in);
			// Only 2xx is parsed; a 2xx body that is not JSON makes handleError receive that
			// status, such as 200.
			if (status >= 200 && status < 300) {
				try {
					json = new JSONObject(text.trim());
				} catch (JSONException e) {
					CLog.error(TAG, "not JSON from " + request.getUrl() + ": " + text);
				}
			} else {
				CLog.error(TAG, "HTTP " + status + " from " + request.getUrl());
			}
		} catch (IOException e) {
			CLog.error(TAG, "request failed " + request.getUrl() + ": " + e);
			// Any I/O failure, even a bad URL or a read failing after a status arrived, is
			// reported as 0.
			status = 0;
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
		// Outside the try, so an exception thrown by the callback is not caught here.
		if (callback == null) {
			return;
		}
		if (json != null) {
			callback.handleResponse(json);
		} else {
			callback.handleError(status);
		}
	}

	/**
	 * Encodes keys and values in the map's iteration order, so a space becomes +; an empty map
	 * gives an empty string and the URL is left unchanged.
	 */
	private static String buildQuery(Map<String, String> params) throws UnsupportedEncodingException {
		StringBuilder sb = new StringBuilder();
		for (Map.Entry<String, String> entry : params.entrySet()) {
			if (sb.length() > 0) {
				sb.append('&');
			}
			sb.append(URLEncoder.encode(entry.getKey(), CHARSET)).append('=')
					.append(URLEncoder.encode(entry.getValue(), CHARSET));
		}
		return sb.toString();
	}

	/**
	 * Parameter parts come before file parts, each closed by CRLF, and the body ends with the
	 * closing boundary.
	 */
	private static void writeMultipart(OutputStream out, String boundary, Map<String, String> params,
			Map<String, String> files) throws IOException {
		for (Map.Entry<String, String> entry : params.entrySet()) {
			out.write(("--" + boundary + "\r\n"
					+ "Content-Disposition: form-data; name=\"" + entry.getKey() + "\"\r\n"
					+ "Content-Type: text/plain; charset=" + CHARSET + "\r\n\r\n").getBytes(CHARSET));
			out.write(entry.getValue().getBytes(CHARSET));
			out.write("\r\n".getBytes(CHARSET));
		}
		for (Map.Entry<String, String> entry : files.entrySet()) {
			File file = new File(entry.getValue());
			String type = URLConnection.guessContentTypeFromName(file.getName());
			if (type == null) {
				type = "application/octet-stream";
			}
			out.write(("--" + boundary + "\r\n"
					+ "Content-Disposition: form-data; name=\"" + entry.getKey() + "\"; filename=\""
					+ file.getName() + "\"\r\n"
					+ "Content-Type: " + type + "\r\n\r\n").getBytes(CHARSET));
			InputStream in = new FileInputStream(file);
			try {
				byte[] buffer = new byte[8192];
				int n;
				while ((n = in.read(buffer)) != -1) {
					out.write(buffer, 0, n);
				}
			} finally {
				in.close();
			}
			out.write("\r\n".getBytes(CHARSET));
		}
		out.write(("--" + boundary + "--\r\n").getBytes(CHARSET));
	}

	/**
	 * Closes the stream even on failure and decodes as UTF-8 whatever charset the server declares.
	 */
	private static String readAll(InputStream in) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try {
			byte[] buffer = new byte[8192];
			int n;
			while ((n = in.read(buffer)) != -1) {
				bytes.write(buffer, 0, n);
			}
		} finally {
			in.close();
		}
		return bytes.toString(CHARSET);
	}
}
