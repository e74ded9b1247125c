package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the app's own server, which can't be had: plain Java on the JDK's HTTP server, all
 * data in memory. Every endpoint takes form (or multipart) parameters by POST and answers the
 * envelope {"code":0,"msg":"","data":...}; a refusal answers a non-zero code and its message.
 * Uploaded files are fetched back at the path they are kept under.
 * Run alone with: java server.TravelServer [port] (default 8080).
 */
public class TravelServer {

	public final Data data = new Data();
	private final Map<String, Endpoint> endpoints = new HashMap<String, Endpoint>();
	private HttpServer http;

	public TravelServer() {
		// Each part of the app adds its endpoints.
		TeamEndpoints.install(this);
		MoreEndpoints.install(this);
		AuthEndpoints.install(this);
		ChatEndpoints.install(this);
		BnbEndpoints.install(this);
		StartEndpoints.install(this);
		PhotoEndpoints.install(this);
		RouteEndpoints.install(this);
		PeopleEndpoints.install(this);
	}

	public void route(String path, Endpoint endpoint) {
		endpoints.put(path, endpoint);
	}

	/** Starts on the given port (0 takes a free one) and returns the port. */
	public int start(int port) throws IOException {
		http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		http.createContext("/", this::serve);
		http.start();
		return http.getAddress().getPort();
	}

	public void stop() {
		if (http != null) {
			http.stop(0);
		}
	}

	private void serve(HttpExchange exchange) throws IOException {
		byte[] file;
		synchronized (data) {
			file = data.files.get(exchange.getRequestURI().getPath());
		}
		if (file != null) {
			// An uploaded file, fetched as the image hosts that the app names.
			exchange.sendResponseHeaders(200, file.length);
			OutputStream out = exchange.getResponseBody();
			out.write(file);
			out.close();
			return;
		}
		JSONObject answer = new JSONObject();
		try {
			Endpoint endpoint = endpoints.get(exchange.getRequestURI().getPath());
			if (endpoint == null) {
				throw new Refused(404, "no such endpoint: " + exchange.getRequestURI().getPath());
			}
			Request request = parse(exchange);
			Object result;
			synchronized (data) {
				result = endpoint.handle(request);
			}
			answer.put("code", 0).put("msg", "").put("data", result == null ? JSONObject.NULL : result);
		} catch (Refused e) {
			put(answer, e.code, e.getMessage());
		} catch (RuntimeException e) {
			put(answer, 500, String.valueOf(e));
		} catch (Exception e) {
			put(answer, 400, String.valueOf(e));
		}
		byte[] body = answer.toString().getBytes("UTF-8");
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
		exchange.sendResponseHeaders(200, body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(body);
		out.close();
	}

	private static void put(JSONObject answer, int code, String msg) {
		try {
			answer.put("code", code).put("msg", msg);
		} catch (Exception ignored) {
			// code and msg are never null
		}
	}

	private static Request parse(HttpExchange exchange) throws IOException {
		Request request = new Request();
		byte[] body = read(exchange.getRequestBody());
		String type = exchange.getRequestHeaders().getFirst("Content-Type");
		if (type != null && type.startsWith("multipart/form-data")) {
			String boundary = "--" + type.substring(type.indexOf("boundary=") + 9);
			String text = new String(body, "ISO-8859-1");
			int at = text.indexOf(boundary);
			while (at >= 0) {
				int next = text.indexOf(boundary, at + boundary.length());
				if (next < 0) {
					break;
				}
				String part = text.substring(at + boundary.length() + 2, next - 2);
				int split = part.indexOf("\r\n\r\n");
				String head = part.substring(0, split);
				String content = part.substring(split + 4);
				String name = between(head, "name=\"", "\"");
				if (head.contains("filename=\"")) {
					request.files.put(name, content.getBytes("ISO-8859-1"));
				} else {
					request.params.put(name, new String(content.getBytes("ISO-8859-1"), "UTF-8"));
				}
				at = next;
			}
		} else {
			String query = exchange.getRequestURI().getRawQuery();
			String form = new String(body, "UTF-8") + (query == null ? "" : "&" + query);
			for (String pair : form.split("&")) {
				if (pair.isEmpty()) {
					continue;
				}
				int eq = pair.indexOf('=');
				String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
				request.params.put(name, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
			}
		}
		return request;
	}

	private static String between(String text, String from, String to) {
		int start = text.indexOf(from) + from.length();
		return text.substring(start, text.indexOf(to, start));
	}

	private static byte[] read(InputStream in) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		byte[] buffer = new byte[8192];
		int n;
		while ((n = in.read(buffer)) > 0) {
			bytes.write(buffer, 0, n);
		}
		return bytes.toByteArray();
	}

	public static void main(String[] args) throws IOException {
		int port = new TravelServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
		System.out.println("travel server on http://localhost:" + port);
	}
}
