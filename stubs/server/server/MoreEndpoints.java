package server;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The travel guide ("宝典") that the more part shows: /book/list answers every entry kept in
 * "more.books" ({title, url}), in the order they were stored, as {books: [...]}.
 */
public class MoreEndpoints {

	static final String BOOKS = "more.books";

	public static void install(TravelServer server) {
		final Data data = server.data;
		server.route("/book/list", request -> {
			JSONArray books = new JSONArray();
			for (JSONObject book : data.table(BOOKS)) {
				books.put(Data.copy(book));
			}
			return new JSONObject().put("books", books);
		});
	}
}
