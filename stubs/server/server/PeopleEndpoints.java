package server;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

/**
 * The people paths: publish a want, the wants near a point (every want or one want's, within a
 * span, a page at a time), a want's name, a person's card, and friends (add one, list them, search
 * users by name, read one user). Positions and spans are microdegrees, distances metres.
 * Wants are kept in "people.wants" as {id, uid, code, name, describe, latitude, longitude, isShow,
 * publishTime}, one per user: a new want replaces the user's earlier one and becomes the user's
 * "want". Friends are kept in "people.friends" as {uid, fid}, in the order they were added; adding
 * puts fid in uid's list only.
 */
public class PeopleEndpoints {

	static final String WANTS = "people.wants";
	static final String FRIENDS = "people.friends";

	public static void install(TravelServer server) {
		final Data data = server.data;
		server.route("/want/publish", request -> publish(data, request));
		server.route("/want/nearby", request -> nearby(data, request));
		server.route("/want/info", request -> info(data, request.num("code", 0)));
		server.route("/user/card", request -> card(data, request));
		server.route("/friend/add", request -> addFriend(data, request));
		server.route("/friend/list", request -> friends(data, request));
		server.route("/friend/search", request -> search(data, request));
		server.route("/friend/detail", request -> Data.copy(data.user(request.id("uid"))));
	}

	/** Stores the user's want (code 1 to 12) in place of any earlier one; answers it as listed. */
	static JSONObject publish(Data data, Request request) throws Exception {
		long uid = request.id("uid");
		JSONObject user = data.user(uid);
		int code = request.num("code", 0);
		if (code < 1 || code > 12) {
			throw new Refused(1, "请选择一个需求");
		}
		List<JSONObject> wants = data.table(WANTS);
		for (Iterator<JSONObject> it = wants.iterator(); it.hasNext();) {
			if (it.next().getLong("uid") == uid) {
				it.remove();
			}
		}
		JSONObject want = new JSONObject().put("id", data.nextId()).put("uid", uid).put("code", code)
				.put("name", request.str("name")).put("describe", request.str("describe"))
				.put("latitude", request.num("latitude", 0)).put("longitude", request.num("longitude", 0))
				.put("isShow", !"false".equals(request.str("isShow")))
				.put("publishTime", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
		wants.add(want);
		JSONObject own = Data.copy(want);
		own.remove("id");
		own.remove("uid");
		user.put("want", own);
		return answer(data, want, want.getInt("latitude"), want.getInt("longitude"));
	}

	/**
	 * The shown wants near (latitude, longitude), nearest first: of one code (0 any), within span/2
	 * both ways (0 any distance), leaving out the user uid's own (0 none); page and size 0 answer
	 * them all.
	 */
	static JSONArray nearby(Data data, Request request) throws Exception {
		long uid = request.optId("uid");
		int latitude = request.num("latitude", 0);
		int longitude = request.num("longitude", 0);
		int span = request.num("span", 0);
		int code = request.num("code", 0);
		List<JSONObject> found = new ArrayList<JSONObject>();
		for (JSONObject want : data.table(WANTS)) {
			if (!want.getBoolean("isShow") || want.getLong("uid") == uid
					|| (code != 0 && want.getInt("code") != code)) {
				continue;
			}
			if (span > 0 && (Math.abs((long) want.getInt("latitude") - latitude) > span / 2
					|| Math.abs((long) want.getInt("longitude") - longitude) > span / 2)) {
				continue;
			}
			found.add(answer(data, want, latitude, longitude));
		}
		found.sort(Comparator.comparingDouble(want -> want.optDouble("distance")));
		int page = request.num("page", 0);
		int size = request.num("size", 0);
		return page > 0 && size > 0 ? Data.page(found, page, size) : new JSONArray(found);
	}

	/** The code and name of the want with that code published last; null when there is none. */
	static JSONObject info(Data data, int code) throws JSONException {
		List<JSONObject> wants = data.table(WANTS);
		for (int i = wants.size() - 1; i >= 0; i--) {
			if (wants.get(i).getInt("code") == code) {
				return new JSONObject().put("code", code).put("name", wants.get(i).getString("name"));
			}
		}
		return null;
	}

	/** A stored want as the app lists it: with its publisher (um) and its distance from a point. */
	static JSONObject answer(Data data, JSONObject want, int latitude, int longitude) throws Exception {
		JSONObject answer = Data.copy(want);
		answer.put("um", Data.copy(data.user(want.getLong("uid"))));
		answer.put("distance", metres(latitude, longitude, want.getInt("latitude"), want.getInt("longitude")));
		return answer;
	}

	/** The distance in whole metres between two points given in microdegrees. */
	static double metres(int latitude1, int longitude1, int latitude2, int longitude2) {
		return Math.round(Data.metres(latitude1 / 1e6, longitude1 / 1e6, latitude2 / 1e6, longitude2 / 1e6));
	}

	/**
	 * The card of the user uid (null when there is none): the stored user keyed as UserCardModel,
	 * with their want and its distance from (latitude, longitude), their newest route (tongxing),
	 * their hotel's name and the photos of their notes, newest first.
	 */
	static JSONObject card(Data data, Request request) throws Exception {
		long uid = request.id("uid");
		JSONObject user = data.users.get(uid);
		if (user == null) {
			return null;
		}
		JSONObject stored = Data.copy(user);
		JSONObject card = new JSONObject().put("uid", uid).put("nickname", stored.optString("account"))
				.put("icon", stored.optString("iconURL")).put("sex", stored.optInt("gender"))
				.put("auth_type", stored.optInt("auth_type")).put("email", stored.optString("email"))
				.put("phone", stored.optString("phoneNum")).putOpt("userWant", stored.opt("want"));
		for (String key : new String[] { "auth_url", "auth_desc", "qq", "location" }) {
			card.putOpt(key, stored.opt(key));
		}
		if (card.has("userWant")) {
			JSONObject want = card.getJSONObject("userWant");
			want.put("distance", metres(request.num("latitude", 0), request.num("longitude", 0),
					want.optInt("latitude"), want.optInt("longitude")));
		}
		for (JSONObject route : data.table(RouteEndpoints.ROUTES)) {
			if (route.getLong("uid") == uid) {
				card.put("tongxing", new JSONObject().put("routeId", route.getLong("createdTime"))
						.put("title", route.optString("title")));
			}
		}
		for (JSONObject hotel : data.table("bnb.hotels")) {
			if (hotel.getLong("uid") == uid) {
				card.put("hotel_name", hotel.optString("hotelName"));
			}
		}
		JSONArray photos = new JSONArray();
		List<JSONObject> notes = data.table(PhotoEndpoints.NOTES);
		for (int i = notes.size() - 1; i >= 0; i--) {
			if (notes.get(i).getLong("uid") == uid) {
				JSONArray notePhotos = notes.get(i).getJSONArray("photoInfo");
				for (int j = 0; j < notePhotos.length(); j++) {
					photos.put(Data.copy(notePhotos.getJSONObject(j)));
				}
			}
		}
		card.put("photoList", photos);
		return card;
	}

	/** Puts fid in the friend list of uid (once); answers fid's user. */
	static JSONObject addFriend(Data data, Request request) throws Exception {
		long uid = request.id("uid");
		long fid = request.id("fid");
		data.user(uid);
		JSONObject friend = data.user(fid);
		if (uid == fid) {
			throw new Refused(1, "不能加自己为好友");
		}
		for (JSONObject row : data.table(FRIENDS)) {
			if (row.getLong("uid") == uid && row.getLong("fid") == fid) {
				return Data.copy(friend);
			}
		}
		data.table(FRIENDS).add(new JSONObject().put("uid", uid).put("fid", fid));
		return Data.copy(friend);
	}

	/** Page page of size of the friends of uid, in the order they were added. */
	static JSONArray friends(Data data, Request request) throws Exception {
		long uid = request.id("uid");
		List<JSONObject> found = new ArrayList<JSONObject>();
		for (JSONObject row : data.table(FRIENDS)) {
			if (row.getLong("uid") == uid && data.users.containsKey(row.getLong("fid"))) {
				found.add(Data.copy(data.users.get(row.getLong("fid"))));
			}
		}
		return Data.page(found, request.num("page", 1), request.num("size", 15));
	}

	/** Page page of size of the users whose name holds keyword (any case), leaving out uid. */
	static JSONArray search(Data data, Request request) throws Exception {
		String keyword = request.need("keyword").trim().toLowerCase();
		long uid = request.optId("uid");
		List<JSONObject> found = new ArrayList<JSONObject>();
		for (JSONObject user : data.users.values()) {
			if (user.getLong("userID") != uid && user.optString("account").toLowerCase().contains(keyword)) {
				found.add(Data.copy(user));
			}
		}
		return Data.page(found, request.num("page", 1), request.num("size", 15));
	}
}
