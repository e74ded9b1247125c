/*
 * Holds no state of its own: every method builds one parameter set with ApiClient.params and posts
 * it once, leaving all parsing to the LoadCallback the caller passes. Methods that read
 * AppState.currentUser need a signed-in user before the call. Paged methods send page and size
 * exactly as given, and the argument order differs between methods: some take page first, others
 * pageSize first.
 */
package unnamed;

/**
 * The client of the route paths of the server: hot cities, the route lists and searches, one
 * route, publishing, joining and leaving. Each method posts to one path and hands the answer to
 * its callback; the signed-in user goes as uid where the server needs to know who asks.
 */
public class RouteListLoader {

	/** Hot departure and target cities: a RouteIndexData. */
	public void load(LoadCallback callback) {
		// Sends an empty parameter set, so the answer does not depend on the user.
		ApiClient.post("/route/hot", ApiClient.params(), callback);
	}

	/**
	 * Routes going to (type "target_city") or leaving (type "now_city") one city, sorted by "time",
	 * "city", "sex" or "position" (nearest to the signed-in user first).
	 */
	public void load(int cityID, String sort, String type, int page, int pageSize,
			LoadCallback callback) {
		// lat and lng are read from the current user's location at call time and are sent for
		// every sort, not only "position". currentUser and its location must therefore be
		// non-null.
		ApiClient.post("/route/city", ApiClient.params("cityID", cityID, "sort", sort, "type", type,
				"page", page, "size", pageSize,
				"lat", AppState.currentUser.location.locLatitude,
				"lng", AppState.currentUser.location.locLongitude), callback);
	}

	/** Cities with their number of routes, "from_num" by departure or "target_num" by destination. */
	public void loadCityRoutes(int page, int pageSize, String type, LoadCallback callback) {
		// type is passed through unchecked; the server alone decides what an unknown value means.
		ApiClient.post("/route/cities", ApiClient.params("type", type, "page", page,
				"size", pageSize), callback);
	}

	/** All destinations with their number of routes. */
	public void loadRoutes(int page, int pageSize, LoadCallback callback) {
		// Shares its path with searchRoutes(keyword, ...); only the presence of "keyword" tells
		// the two requests apart.
		ApiClient.post("/route/list", ApiClient.params("page", page, "size", pageSize), callback);
	}

	/** The destinations whose name holds keyword. */
	public void searchRoutes(String keyword, int pageSize, int page, LoadCallback callback) {
		// The arguments come as pageSize then page, the reverse of loadRoutes. Swapping them at a
		// call site sends a wrong page without any error.
		ApiClient.post("/route/list", ApiClient.params("keyword", keyword, "page", page,
				"size", pageSize), callback);
	}

	/**
	 * Routes by destination, departure and a date (yyyy-M-d) that they take in; empty texts, and
	 * a time that is no date, match all.
	 */
	public void searchRoutes(String target, String from, String time, int pageSize, int page,
			LoadCallback callback) {
		// As above, pageSize comes before page in the arguments. The date text is the yyyy-M-d
		// string the date listeners write.
		ApiClient.post("/route/search", ApiClient.params("destination", target, "departure", from,
				"time", time, "page", page, "size", pageSize), callback);
	}

	/** Publishes the trip of the signed-in user; the answer is the stored route. */
	public void publishRoute(TripRequest trip, LoadCallback callback) {
		// Copies every trip field into the request one by one; a new field in TripRequest is not
		// sent until it is added here.
		ApiClient.post("/route/publish", ApiClient.params("uid", AppState.currentUser.userID,
				"departureCity", trip.departureCity, "contact", trip.contact,
				"destination", trip.destination, "status", trip.status,
				"title", trip.title, "type", trip.type, "days", trip.days, "count", trip.count,
				"gender", trip.gender, "description", trip.description, "remark", trip.remark),
				callback);
	}

	/**
	 * Fetches one route by id. Unlike join, leave and delete, it sends no uid, so it works without
	 * a signed-in user.
	 */
	public void loadDetail(long routeId, LoadCallback callback) {
		ApiClient.post("/route/detail", ApiClient.params("id", routeId), callback);
	}

	/** The signed-in user responds to (joins) the route. */
	public void join(long routeId, LoadCallback callback) {
		// The uid sent is always the current user's; there is no way to join on behalf of someone
		// else.
		ApiClient.post("/route/join", ApiClient.params("id", routeId,
				"uid", AppState.currentUser.userID), callback);
	}

	/** The signed-in user leaves a route joined before. */
	public void leaveRoute(long routeId, LoadCallback callback) {
		ApiClient.post("/route/leave", ApiClient.params("id", routeId,
				"uid", AppState.currentUser.userID), callback);
	}

	/** Deletes a route the signed-in user published. */
	public void deleteRoute(long routeId, LoadCallback callback) {
		// Only the route id and the current uid are sent; whether the user may delete the route is
		// left to the server.
		ApiClient.post("/route/delete", ApiClient.params("id", routeId,
				"uid", AppState.currentUser.userID), callback);
	}

	/** The users who joined the route, with the numbers of men, women and all of them. */
	public void loadJoinedUsers(long routeId, int pageSize, int page, LoadCallback callback) {
		// The arguments again come as pageSize then page.
		ApiClient.post("/route/joined_users", ApiClient.params("id", routeId, "page", page,
				"size", pageSize), callback);
	}

	/** The routes the signed-in user published, newest first. */
	public void loadPage(int page, int pageSize, LoadCallback callback) {
		ApiClient.post("/route/mine", ApiClient.params("uid", AppState.currentUser.userID,
				"page", page, "size", pageSize), callback);
	}

	/** The users who joined the routes of the signed-in user, each once, in the order they joined. */
	public void loadCompanions(int page, int pageSize, LoadCallback callback) {
		ApiClient.post("/route/companions", ApiClient.params("uid", AppState.currentUser.userID,
				"page", page, "size", pageSize), callback);
	}

	/** The routes the signed-in user joined, last joined first. */
	public void getJoinedRoutes(int page, int pageSize, LoadCallback callback) {
		ApiClient.post("/route/joined", ApiClient.params("uid", AppState.currentUser.userID,
				"page", page, "size", pageSize), callback);
	}

	/** The departure cities of the routes going to one destination: a list of CityGroup. */
	public void loadCityGroups(int destinationCode, int page, int pageSize, LoadCallback callback) {
		// The destination is sent under the key "code".
		ApiClient.post("/route/groups", ApiClient.params("code", destinationCode, "page", page,
				"size", pageSize), callback);
	}

	/** The routes from one departure city to one destination. */
	public void loadGroupRoutes(int fromCode, int destinationCode, int page, int pageSize,
			LoadCallback callback) {
		// The two cities are sent under "from" and "to", which are shorter than the parameter
		// names.
		ApiClient.post("/route/group_routes", ApiClient.params("from", fromCode,
				"to", destinationCode, "page", page, "size", pageSize), callback);
	}
}
