package server;

/** One path of the server: answers a request with the envelope's data (a JSONObject, JSONArray, String, number or null). */
public interface Endpoint {
	Object handle(Request request) throws Exception;
}
