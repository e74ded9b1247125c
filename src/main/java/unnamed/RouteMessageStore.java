/*
 * Caches the signed-in user's route messages and unread count in static fields. A caller posts
 * load, passes the raw answer to keep inside its callback, and then reads getRoutes and getUnread.
 * markRead clears the count locally and tells the server.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The route messages of the signed-in user, kept for the app's life: the user's routes that others
 * have joined (TripRequest, level = how many joined), the latest first, and how many of them have
 * news since the user last looked. load fetches them from the server; the load's callback hands
 * the answer to keep; the route message screen then reads them in one go.
 */
public class RouteMessageStore {

	/**
	 * Static, so every RouteMessageStore instance reads and writes the same list and count.
	 */
	private static List<TripRequest> routes = new ArrayList<TripRequest>();
	private static int unread;

	/** Asks the server for the route messages; answers {"routes":[...],"unread":n}. */
	public void load(LoadCallback callback) {
		ApiClient.post("/message/routes", ApiClient.params("uid", AppState.currentUser.userID), callback);
	}

	/** Keeps an answer of load. */
	public void keep(String result) {
		try {
			JSONObject answer = new JSONObject(result);
			// The whole list is replaced by each answer, never merged with the previous one.
			routes = JsonFields.list(TripRequest.class, answer.getJSONArray("routes"));
			unread = answer.getInt("unread");
		} catch (JSONException e) {
			// The routes are assigned before unread is read, so an answer that has "routes" but no
			// "unread" leaves the new list paired with the old count when this throws.
			throw new IllegalArgumentException("not an answer of /message/routes: " + result, e);
		}
	}

	/**
	 * Returns the kept list itself, as a raw List of TripRequest.
	 */
	public List getRoutes() {
		return routes;
	}

	public int getUnread() {
		return unread;
	}

	/** The user has seen the route messages: nothing is new any more, here and on the server. */
	public void markRead() {
		// The local count is cleared before posting. With a null callback the server's answer is
		// ignored, so the count stays zero even if the post fails.
		unread = 0;
		ApiClient.post("/message/routes_read", ApiClient.params("uid", AppState.currentUser.userID), null);
	}
}
