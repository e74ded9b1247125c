/*
 * Static HTTP client. upload raises the pending count, calls onStart on the caller's thread, then
 * runs send on a shared thread pool. send builds a urlencoded or multipart body in memory, posts
 * it, and returns the reply as text. The worker then parses the envelope and posts onSuccess or
 * onError, followed by onFinish, to the main looper, where the pending count drops. post is upload
 * without files.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The app's one HTTP client. Each request posts form parameters (multipart when it carries files)
 * to the server named by the server address setting, off the main thread. Every answer is the
 * envelope {"code":0,"msg":"","data":...}: code 0 hands data to onSuccess as text ("" when data is
 * null), any other code hands msg to onError.
 */
public class ApiClient {

	/** The server address setting; by default the server on this machine. */
	public static final String DEFAULT_SERVER_URL = "http://localhost:8080";

	/**
	 * Read once, at class load, from the travel.server.url system property. setServerUrl affects
	 * any request whose send starts afterwards, because send reads the field at that point.
	 */
	private static String serverUrl = System.getProperty("travel.server.url", DEFAULT_SERVER_URL);

	/**
	 * Threads are created as needed, so concurrent requests do not wait on each other.
	 */
	private static final ExecutorService executor = Executors.newCachedThreadPool();
	private static final AtomicInteger pending = new AtomicInteger();

	public static String getServerUrl() {
		return serverUrl;
	}

	public static void setServerUrl(String url) {
		serverUrl = url;
	}

	/** Requests sent and not yet delivered to their callbacks. */
	public static int pending() {
		return pending.get();
	}

	/** Pairs of name and value, in order: params("uid", 3, "page", 1). */
	public static Map<String, Object> params(Object... pairs) {
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		// An odd count drops the last lone name: params("a", 1, "b") gives {a=1}. A repeated name
		// keeps the later value at its first position.
		for (int i = 0; i + 1 < pairs.length; i += 2) {
			map.put(String.valueOf(pairs[i]), pairs[i + 1]);
		}
		return map;
	}

	public static void post(String path, Map<String, ?> params, LoadCallback callback) {
		upload(path, params, null, callback);
	}

	public static void upload(final String path, final Map<String, ?> params,
			final Map<String, File> files, final LoadCallback callback) {
		// Bound to the main looper, so callbacks run on the main thread whichever thread called
		// upload.
		final Handler main = new Handler(Looper.getMainLooper());
		pending.incrementAndGet();
		if (callback != null) {
			// Runs synchronously on the calling thread, before the request is queued.
			callback.onStart();
		}
		executor.execute(new Runnable() {
			public void run() {
				String data = null;
				Throwable error = null;
				String message = null;
				try {
					JSONObject answer = new JSONObject(send(path, params, files));
					// A missing code reads as -1, so an envelope without one counts as a failure.
					if (answer.optInt("code", -1) == 0) {
						Object value = answer.opt("data");
						// Objects and arrays arrive as JSON text and numbers as their string form;
						// null or JSON null becomes "".
						data = (value == null || value == JSONObject.NULL) ? "" : value.toString();
					} else {
						message = answer.optString("msg");
						// The server's msg becomes both the exception text and the message passed
						// to onError.
						error = new Exception(message);
					}
				} catch (IOException | JSONException e) {
					error = e;
					message = e.getMessage();
				}
				final String result = data;
				final Throwable failure = error;
				final String failureMessage = message;
				main.post(new Runnable() {
					public void run() {
						try {
							if (callback != null) {
								if (failure == null) {
									callback.onSuccess(result);
								} else {
									callback.onError(failure, failureMessage);
								}
								callback.onFinish();
							}
						} finally {
							// In finally, so the count drops even if a callback throws.
							pending.decrementAndGet();
						}
					}
				});
			}
		});
	}

	private static String send(String path, Map<String, ?> params, Map<String, File> files)
			throws IOException {
		HttpURLConnection connection = (HttpURLConnection) new URL(serverUrl + path).openConnection();
		connection.setConnectTimeout(10000);
		connection.setReadTimeout(30000);
		connection.setDoOutput(true);
		connection.setRequestMethod("POST");
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		// Without files the body is a urlencoded form; a null or empty map gives an empty body.
		if (files == null || files.isEmpty()) {
			connection.setRequestProperty("Content-Type",
					"application/x-www-form-urlencoded; charset=UTF-8");
			StringBuilder form = new StringBuilder();
			if (params != null) {
				for (Map.Entry<String, ?> entry : params.entrySet()) {
					if (form.length() > 0) {
						form.append('&');
					}
					// Values go through String.valueOf, so a null value is sent as the text null.
					form.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
							.append(URLEncoder.encode(String.valueOf(entry.getValue()), "UTF-8"));
				}
			}
			body.write(form.toString().getBytes("UTF-8"));
		} else {
			String boundary = "----travel" + System.nanoTime();
			connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
			if (params != null) {
				for (Map.Entry<String, ?> entry : params.entrySet()) {
					// Text parts are written without escaping, using each value's toString.
					body.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\""
							+ entry.getKey() + "\"\r\n\r\n" + entry.getValue() + "\r\n").getBytes("UTF-8"));
				}
			}
			for (Map.Entry<String, File> entry : files.entrySet()) {
				body.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\""
						+ entry.getKey() + "\"; filename=\"" + entry.getValue().getName()
						+ "\"\r\nContent-Type: application/octet-stream\r\n\r\n").getBytes("UTF-8"));
				// Each file is read whole into memory; read closes the file stream.
				body.write(read(new FileInputStream(entry.getValue())));
				body.write("\r\n".getBytes("UTF-8"));
			}
			body.write(("--" + boundary + "--\r\n").getBytes("UTF-8"));
		}
		OutputStream out = connection.getOutputStream();
		out.write(body.toByteArray());
		out.close();
		// Any status other than 200 fails as IOException "HTTP n", and that message reaches
		// onError.
		if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
			throw new IOException("HTTP " + connection.getResponseCode());
		}
		return new String(read(connection.getInputStream()), "UTF-8");
	}

	private static byte[] read(InputStream in) throws IOException {
		try {
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			byte[] buffer = new byte[8192];
			int n;
			// Stops at the end of the stream (-1); the finally block closes the stream either way.
			while ((n = in.read(buffer)) > 0) {
				bytes.write(buffer, 0, n);
			}
			return bytes.toByteArray();
		} finally {
			in.close();
		}
	}
}
