package server;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The route (trip) paths: publish, list, search, join and leave trips. Trips are kept in
 * "route.routes" keyed as the app's TripRequest fields (createdTime is the trip's id, dates are
 * epoch seconds as text), joins in "route.joins" ({routeId, uid, time}). Every list is computed
 * from what was stored.
 */
public class RouteEndpoints {

	static final String ROUTES = "route.routes";
	static final String JOINS = "route.joins";

	public static void install(TravelServer server) {
		final Data data = server.data;
		server.route("/route/publish", request -> publish(data, request));
		server.route("/route/detail", request -> answer(data, route(data, request.id("id"))));
		server.route("/route/hot", request -> {
			JSONObject hot = new JSONObject();
			int size = request.num("size", 9);
			hot.put("fromCities", hot(data, "type", "title", "now_city", size));
			hot.put("targetCities", hot(data, "status", "destination", "target_city", size));
			return hot;
		});
		server.route("/route/city", request -> cityRoutes(data, request));
		server.route("/route/cities", request -> {
			boolean from = "from_num".equals(request.str("type"));
			List<JSONObject> cities = from ? groups(all(data), "type", "title", "")
					: groups(all(data), "status", "destination", "");
			return Data.page(cities, request.num("page", 1), request.num("size", 20));
		});
		server.route("/route/list", request -> Data.page(
				groups(all(data), "status", "destination", request.str("keyword").trim()),
				request.num("page", 1), request.num("size", 10)));
		server.route("/route/search", request -> search(data, request));
		server.route("/route/groups", request -> {
			List<JSONObject> routes = new ArrayList<JSONObject>();
			for (JSONObject route : data.table(ROUTES)) {
				if (route.getInt("status") == request.num("code", 0)) {
					routes.add(route);
				}
			}
			List<JSONObject> groups = new ArrayList<JSONObject>();
			for (JSONObject city : groups(routes, "type", "title", "")) {
				groups.add(new JSONObject().put("code", city.getInt("destinCityCode"))
						.put("cityName", city.getString("destinCity"))
						.put("peopleCount", city.getInt("allNum")));
			}
			return Data.page(groups, request.num("page", 1), request.num("size", 100));
		});
		server.route("/route/group_routes", request -> {
			List<JSONObject> routes = new ArrayList<JSONObject>();
			for (JSONObject route : newestFirst(all(data))) {
				if (route.getInt("type") == request.num("from", 0)
						&& route.getInt("status") == request.num("to", 0)) {
					routes.add(route);
				}
			}
			return answers(data, routes, request);
		});
		server.route("/route/mine", request -> {
			long uid = request.id("uid");
			List<JSONObject> routes = new ArrayList<JSONObject>();
			for (JSONObject route : newestFirst(all(data))) {
				if (route.getLong("uid") == uid) {
					routes.add(route);
				}
			}
			return answers(data, routes, request);
		});
		server.route("/route/joined", request -> {
			long uid = request.id("uid");
			List<JSONObject> routes = new ArrayList<JSONObject>();
			List<JSONObject> joins = data.table(JOINS);
			for (int i = joins.size() - 1; i >= 0; i--) {
				if (joins.get(i).getLong("uid") == uid) {
					routes.add(route(data, joins.get(i).getLong("routeId")));
				}
			}
			return answers(data, routes, request);
		});
		// The people who joined the trips of the user uid, each once.
		server.route("/route/companions", request -> {
			long uid = request.id("uid");
			data.user(uid);
			Map<Long, JSONObject> users = new LinkedHashMap<Long, JSONObject>();
			for (JSONObject join : data.table(JOINS)) {
				if (route(data, join.getLong("routeId")).getLong("uid") == uid) {
					users.put(join.getLong("uid"), Data.copy(data.user(join.getLong("uid"))));
				}
			}
			return Data.page(new ArrayList<JSONObject>(users.values()), request.num("page", 1),
					request.num("size", 20));
		});
		server.route("/route/join", request -> {
			JSONObject route = route(data, request.id("id"));
			long uid = request.id("uid");
			data.user(uid);
			if (route.getLong("uid") == uid) {
				throw new Refused(3, "不能响应自己发布的行程");
			}
			if (join(data, route.getLong("createdTime"), uid) != null) {
				throw new Refused(3, "您已经响应过这个行程");
			}
			data.table(JOINS).add(new JSONObject().put("routeId", route.getLong("createdTime"))
					.put("uid", uid).put("time", System.currentTimeMillis() / 1000));
			return answer(data, route);
		});
		server.route("/route/leave", request -> {
			JSONObject join = join(data, request.id("id"), request.id("uid"));
			if (join == null) {
				throw new Refused(3, "您没有参加这个行程");
			}
			data.table(JOINS).remove(join);
			return null;
		});
		server.route("/route/delete", request -> {
			JSONObject route = route(data, request.id("id"));
			if (route.getLong("uid") != request.id("uid")) {
				throw new Refused(3, "只能删除自己发布的行程");
			}
			data.table(ROUTES).remove(route);
			List<JSONObject> joins = data.table(JOINS);
			for (int i = joins.size() - 1; i >= 0; i--) {
				if (joins.get(i).getLong("routeId") == route.getLong("createdTime")) {
					joins.remove(i);
				}
			}
			return null;
		});
		server.route("/route/joined_users", request -> {
			long id = route(data, request.id("id")).getLong("createdTime");
			List<JSONObject> users = new ArrayList<JSONObject>();
			int men = 0;
			int women = 0;
			for (JSONObject join : data.table(JOINS)) {
				if (join.getLong("routeId") == id) {
					JSONObject user = Data.copy(data.user(join.getLong("uid")));
					users.add(user);
					men += user.optInt("gender") == 1 ? 1 : 0;
					women += user.optInt("gender") == 2 ? 1 : 0;
				}
			}
			JSONArray page = Data.page(users, request.num("page", 1), request.num("size", 10));
			return new JSONObject().put("users", page).put("manNum", men).put("womanNum", women)
					.put("allNum", users.size());
		});
	}

	/** Stores a new trip of the user uid; dates come as yyyy-M-d and are kept as epoch seconds. */
	static Object publish(Data data, Request request) throws Exception {
		long uid = request.id("uid");
		data.user(uid);
		String destination = request.need("destination");
		String from = request.need("title");
		long start = seconds(request.need("departureCity"));
		String end = request.str("contact").trim().isEmpty() ? ""
				: String.valueOf(seconds(request.str("contact")));
		int days = request.num("days", -1);
		int count = request.num("count", -1);
		if (days < 1) {
			throw new Refused(1, "预计天数要填一个正整数");
		}
		if (count < 1) {
			throw new Refused(1, "同行人数要填一个正整数");
		}
		JSONObject route = new JSONObject();
		route.put("createdTime", data.nextId());
		route.put("updatedTime", System.currentTimeMillis() / 1000);
		route.put("uid", uid);
		route.put("departureCity", String.valueOf(start));
		route.put("contact", end);
		route.put("destination", destination);
		route.put("status", request.num("status", 0));
		route.put("cityId", request.num("status", 0));
		route.put("title", from);
		route.put("type", request.num("type", 0));
		route.put("days", days);
		route.put("count", count);
		route.put("gender", request.num("gender", 0));
		route.put("description", request.str("description"));
		route.put("remark", request.str("remark"));
		route.put("urgent", false);
		data.table(ROUTES).add(route);
		return answer(data, route);
	}

	/** Trips to (type target_city) or from (now_city) one city, sorted by time, city, sex or position. */
	static Object cityRoutes(Data data, Request request) throws Exception {
		final boolean to = !"now_city".equals(request.str("type"));
		int city = request.num("cityID", 0);
		List<JSONObject> routes = new ArrayList<JSONObject>();
		for (JSONObject route : newestFirst(all(data))) {
			if (route.getInt(to ? "status" : "type") == city) {
				routes.add(route);
			}
		}
		String sort = request.str("sort");
		if ("city".equals(sort)) {
			final Collator collator = Collator.getInstance(Locale.CHINA);
			routes.sort(Comparator.comparing(
					(JSONObject route) -> route.optString(to ? "title" : "destination"), collator));
		} else if ("sex".equals(sort)) {
			routes.sort(Comparator.comparingInt((JSONObject route) -> gender(owner(data, route))));
		} else if ("position".equals(sort)) {
			final double lat = request.real("lat", 0);
			final double lng = request.real("lng", 0);
			routes.sort(Comparator.comparingDouble(
					(JSONObject route) -> distance(owner(data, route), lat, lng)));
		}
		return answers(data, routes, request);
	}

	/** Trips whose destination and departure hold the texts given and whose dates take in the date given. */
	static Object search(Data data, Request request) throws Exception {
		String destination = request.str("destination").trim();
		String from = request.str("departure").trim();
		Long day = null;
		try {
			day = seconds(request.str("time"));
		} catch (Refused notADate) {
			// the time field still shows its hint: no date to match
		}
		List<JSONObject> routes = new ArrayList<JSONObject>();
		for (JSONObject route : newestFirst(all(data))) {
			long start = Long.parseLong(route.getString("departureCity"));
			long end = route.getString("contact").isEmpty() ? start
					: Long.parseLong(route.getString("contact"));
			if (route.getString("destination").contains(destination)
					&& route.getString("title").contains(from)
					&& (day == null || (start <= day && day <= end))) {
				routes.add(route);
			}
		}
		return answers(data, routes, request);
	}

	/**
	 * The cities that the trips start from (code key "type") or go to ("status"), most trips first,
	 * as CityRouteModel: destinCity, destinCityCode, allNum and up to three of their places.
	 */
	static List<JSONObject> groups(List<JSONObject> routes, String codeKey, String nameKey,
			String keyword) throws JSONException {
		Map<Integer, JSONObject> cities = new LinkedHashMap<Integer, JSONObject>();
		for (JSONObject route : routes) {
			if (!route.getString(nameKey).contains(keyword)) {
				continue;
			}
			JSONObject city = cities.get(route.getInt(codeKey));
			if (city == null) {
				city = new JSONObject().put("destinCityCode", route.getInt(codeKey))
						.put("destinCity", route.getString(nameKey)).put("allNum", 0).put("place", "");
				cities.put(route.getInt(codeKey), city);
			}
			city.put("allNum", city.getInt("allNum") + 1);
			for (String place : route.getString("remark").split(",")) {
				String places = city.getString("place");
				if (!place.trim().isEmpty() && !(" " + places + " ").contains(" " + place.trim() + " ")
						&& places.split(" ").length < 3) {
					city.put("place", (places.isEmpty() ? "" : places + " ") + place.trim());
				}
			}
		}
		List<JSONObject> list = new ArrayList<JSONObject>(cities.values());
		list.sort(Comparator.comparingInt((JSONObject city) -> -city.optInt("allNum")));
		return list;
	}

	/** The first size cities of groups(), as RouteIndexDataModel with the direction type. */
	static JSONArray hot(Data data, String codeKey, String nameKey, String type, int size)
			throws JSONException {
		JSONArray hot = new JSONArray();
		for (JSONObject city : groups(all(data), codeKey, nameKey, "")) {
			if (hot.length() < size) {
				hot.put(new JSONObject().put("cityID", city.getInt("destinCityCode"))
						.put("cityName", city.getString("destinCity")).put("peopleNum", city.getInt("allNum"))
						.put("type", type));
			}
		}
		return hot;
	}

	static List<JSONObject> all(Data data) {
		return new ArrayList<JSONObject>(data.table(ROUTES));
	}

	static List<JSONObject> newestFirst(List<JSONObject> routes) {
		routes.sort(Comparator.comparingLong((JSONObject route) -> -route.optLong("createdTime")));
		return routes;
	}

	static JSONObject route(Data data, long id) throws Refused {
		JSONObject route = data.find(ROUTES, "createdTime", id);
		if (route == null) {
			throw new Refused(2, "没有这个行程: " + id);
		}
		return route;
	}

	static JSONObject join(Data data, long routeId, long uid) {
		for (JSONObject join : data.table(JOINS)) {
			if (join.optLong("routeId") == routeId && join.optLong("uid") == uid) {
				return join;
			}
		}
		return null;
	}

	/** A copy of the trip with its owner (user) and the number of people who joined it (level). */
	static JSONObject answer(Data data, JSONObject route) throws JSONException {
		return Data.copy(route).put("user", owner(data, route)).put("level", joined(data, route));
	}

	/** How many people joined the trip. */
	static int joined(Data data, JSONObject route) throws JSONException {
		int joined = 0;
		for (JSONObject join : data.table(JOINS)) {
			joined += join.optLong("routeId") == route.getLong("createdTime") ? 1 : 0;
		}
		return joined;
	}

	static JSONArray answers(Data data, List<JSONObject> routes, Request request) throws JSONException {
		JSONArray page = Data.page(routes, request.num("page", 1), request.num("size", 20));
		JSONArray answers = new JSONArray();
		for (int i = 0; i < page.length(); i++) {
			answers.put(answer(data, page.getJSONObject(i)));
		}
		return answers;
	}

	static JSONObject owner(Data data, JSONObject route) {
		JSONObject user = data.users.get(route.optLong("uid"));
		return user == null ? new JSONObject() : Data.copy(user);
	}

	/** Men (1), then women (2), then users who gave none. */
	static int gender(JSONObject user) {
		int gender = user.optInt("gender");
		return gender == 1 || gender == 2 ? gender : 3;
	}

	/**
	 * Metres from (lat, lng) to the user's position: that of the want they published last
	 * (microdegrees, as TeamEndpoints takes it); users without one come last.
	 */
	static double distance(JSONObject user, double lat, double lng) {
		JSONObject want = user.optJSONObject("want");
		if (want == null) {
			return Double.MAX_VALUE;
		}
		return Data.metres(lat, lng, want.optInt("latitude") / 1e6, want.optInt("longitude") / 1e6);
	}

	/** A yyyy-M-d date as epoch seconds of its local midnight; refused when it is no date. */
	static long seconds(String date) throws Refused {
		return Data.date(date, "日期不对: " + date).getTime() / 1000;
	}
}
