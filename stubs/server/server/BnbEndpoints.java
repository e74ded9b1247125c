/*
 * Serves the hotel routes from the Data tables, each record joined to its hotel by the host's uid
 * through records. listed adds a minPrice to each hotel: the lowest over its rooms of the special
 * price when positive, else the normal price. hotels orders the list in one of three ways: by
 * reversing the stored order, by distance from Data.metres, or by that price. Hotels with no
 * position or no room go last through Double.MAX_VALUE and Integer.MAX_VALUE. Most handlers first
 * call hotel, which refuses an unknown uid with code 3. vote drops the voter's earlier votes on
 * that hotel, so only one vote per voter is counted. book finds the room by bnb_id and checks the
 * dates, days and contact before storing the booking. apply both creates and edits, and keeps the
 * stored image, position and city when the request leaves them out.
 */
package server;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * The hotel endpoints (/bnb/...). A hotel is keyed by its host's user id (uid) and kept in
 * "bnb.hotels" as {uid, hotelName, imageUrl, location{locLatitude, locLongitude, locCity}}. What
 * the app only reads is kept by the host's side of the service in tables of its own, each record
 * naming its hotel by uid: "bnb.rooms" (BnbRoomModel fields, bnb_id the room's own id),
 * "bnb.environment" (name, describe, photoGroups[{photos[{image, thumbImage}]}]) and "bnb.arround"
 * (tab 1 food, 2 sights, 3 other; name, description, address, phone, locLatitude, locLongitude,
 * items[{name, price, photos}]). What the app sends is kept in "bnb.comments", "bnb.votes" and
 * "bnb.bookings".
 */
public class BnbEndpoints {

	public static void install(TravelServer server) {
		final Data data = server.data;
		server.route("/bnb/hotels", request -> hotels(data, request));
		server.route("/bnb/rooms", request -> rooms(data, request));
		server.route("/bnb/environment", request -> ofHotel(data, "bnb.environment", request.id("uid")));
		server.route("/bnb/arround", request -> arround(data, request));
		server.route("/bnb/comments", request -> comments(data, request));
		server.route("/bnb/comment", request -> comment(data, request));
		server.route("/bnb/vote", request -> vote(data, request));
		server.route("/bnb/account", request -> account(data, request.id("uid")));
		server.route("/bnb/book", request -> book(data, request));
		server.route("/bnb/apply", request -> apply(data, request));
	}

	/** A page of hotels: filter 1 those with special rooms, newest first; 2 nearest first; 3 cheapest first. */
	static JSONArray hotels(Data data, Request request) throws Exception {
		int filter = request.num("filter", 1);
		final double latitude = request.real("locLatitude", 0);
		final double longitude = request.real("locLongitude", 0);
		final List<JSONObject> rows = new ArrayList<JSONObject>();
		for (JSONObject hotel : data.table("bnb.hotels")) {
			if (filter != 1 || !specials(data, hotel.getLong("uid")).isEmpty()) {
				rows.add(listed(data, hotel));
			}
		}
		if (filter == 1) {
			Collections.reverse(rows);
		} else if (filter == 2) {
			rows.sort(Comparator.comparingDouble((JSONObject row) -> distance(row, latitude, longitude)));
		} else if (filter == 3) {
			rows.sort(Comparator.comparingInt(BnbEndpoints::price));
		} else {
			throw new Refused(1, "filter must be 1, 2 or 3");
		}
		return Data.page(rows, request.num("page", 1), request.num("size", 20));
	}

	/** A hotel's rooms: type 1 those with a special price, 2 all, each with its number of photos. */
	static JSONArray rooms(Data data, Request request) throws Exception {
		long uid = request.id("uid");
		hotel(data, uid);
		int type = request.num("type", 0);
		if (type != 1 && type != 2) {
			throw new Refused(1, "type must be 1 or 2");
		}
		JSONArray rooms = new JSONArray();
		for (JSONObject room : type == 1 ? specials(data, uid) : records(data, "bnb.rooms", uid)) {
			JSONObject row = Data.copy(room);
			JSONArray photos = row.optJSONArray("photoInfo");
			row.put("pictrueNum", photos == null ? 0 : photos.length());
			rooms.put(row);
		}
		return rooms;
	}

	/** The records of a table that belong to the hotel, as stored. */
	static JSONArray ofHotel(Data data, String table, long uid) throws Exception {
		hotel(data, uid);
		JSONArray rows = new JSONArray();
		for (JSONObject record : records(data, table, uid)) {
			rows.put(Data.copy(record));
		}
		return rows;
	}

	/** The places of one tab around a hotel, nearest first, with their distance in metres. */
	static JSONArray arround(Data data, Request request) throws Exception {
		long uid = request.id("uid");
		JSONObject location = hotel(data, uid).optJSONObject("location");
		final double latitude = location == null ? 0 : location.optDouble("locLatitude", 0);
		final double longitude = location == null ? 0 : location.optDouble("locLongitude", 0);
		int tab = request.num("tab", 0);
		List<JSONObject> rows = new ArrayList<JSONObject>();
		for (JSONObject place : records(data, "bnb.arround", uid)) {
			if (place.optInt("tab") == tab) {
				JSONObject row = Data.copy(place);
				row.put("distance", (int) Math.round(Data.metres(latitude, longitude,
						place.optDouble("locLatitude", 0), place.optDouble("locLongitude", 0))));
				rows.add(row);
			}
		}
		rows.sort(Comparator.comparingInt((JSONObject row) -> row.optInt("distance")));
		return new JSONArray(rows);
	}

	/** A page of a hotel's comments, newest first, each with its author. */
	static JSONArray comments(Data data, Request request) throws Exception {
		long uid = request.id("uid");
		hotel(data, uid);
		List<JSONObject> rows = new ArrayList<JSONObject>();
		for (JSONObject comment : records(data, "bnb.comments", uid)) {
			JSONObject row = Data.copy(comment);
			row.put("user", Data.copy(data.user(comment.getLong("author"))));
			rows.add(0, row);
		}
		return Data.page(rows, request.num("page", 1), request.num("size", 20));
	}

	/** Stores a user's comment on a hotel. */
	static JSONObject comment(Data data, Request request) throws Exception {
		long uid = request.id("uid");
		hotel(data, uid);
		long author = request.id("author");
		data.user(author);
		if (request.str("content").trim().isEmpty()) {
			throw new Refused(1, "不能什么都不说哦。");
		}
		JSONObject comment = new JSONObject().put("id", data.nextId()).put("uid", uid).put("author", author)
				.put("content", request.str("content"));
		data.table("bnb.comments").add(comment);
		return Data.copy(comment).put("user", Data.copy(data.user(author)));
	}

	/** A user votes a hotel good (2) or bad (1); a later vote of the same user replaces the earlier. */
	static JSONObject vote(Data data, Request request) throws Exception {
		long uid = request.id("uid");
		hotel(data, uid);
		long voter = request.id("voter");
		data.user(voter);
		int type = request.num("type", 0);
		if (type != 1 && type != 2) {
			throw new Refused(1, "type must be 1 or 2");
		}
		List<JSONObject> votes = data.table("bnb.votes");
		for (int i = votes.size() - 1; i >= 0; i--) {
			if (votes.get(i).getLong("uid") == uid && votes.get(i).getLong("voter") == voter) {
				votes.remove(i);
			}
		}
		votes.add(new JSONObject().put("uid", uid).put("voter", voter).put("type", type));
		return votes(data, uid, new JSONObject());
	}

	/** The host's hotel with its votes and the host's account; null when the user has no hotel. */
	static JSONObject account(Data data, long uid) throws Exception {
		JSONObject hotel = data.find("bnb.hotels", "uid", uid);
		if (hotel == null) {
			return null;
		}
		JSONObject row = votes(data, uid, listed(data, hotel));
		JSONObject host = data.users.get(uid);
		if (host != null) {
			row.put("account", host.optString("account"));
		}
		return row;
	}

	/** Stores a user's booking of a room, refusing a form that is not filled in right. */
	static JSONObject book(Data data, Request request) throws Exception {
		long roomId = request.id("bnb_id");
		JSONObject room = null;
		for (JSONObject record : data.table("bnb.rooms")) {
			if (record.getLong("bnb_id") == roomId) {
				room = record;
			}
		}
		if (room == null) {
			throw new Refused(3, "没有这个房间");
		}
		long user = request.id("userID");
		data.user(user);
		Date in = Data.date(request.str("inTime"), "请选择入住日期");
		Date off = Data.date(request.str("offTime"), "请选择离店日期");
		if (!off.after(in)) {
			throw new Refused(1, "离店日期要晚于入住日期");
		}
		int days = request.num("days", 0);
		if (days < 1) {
			throw new Refused(1, "请填写入住天数");
		}
		if (request.str("contact").trim().isEmpty()) {
			throw new Refused(1, "请填写联系电话");
		}
		JSONObject booking = new JSONObject().put("id", data.nextId()).put("bnb_id", roomId)
				.put("uid", room.getLong("uid")).put("userID", user).put("inTime", request.str("inTime"))
				.put("offTime", request.str("offTime")).put("days", days).put("contact", request.str("contact"));
		data.table("bnb.bookings").add(booking);
		return Data.copy(booking);
	}

	/**
	 * Applies for a user's hotel, or edits it in place when the user has one: the name, the cover
	 * image when one is uploaded, the position when one is sent (not 0,0) and the city when given.
	 */
	static JSONObject apply(Data data, Request request) throws Exception {
		long uid = request.id("uid");
		data.user(uid);
		if (request.str("hotelName").trim().isEmpty()) {
			throw new Refused(1, "请输入客栈名称。");
		}
		JSONObject hotel = data.find("bnb.hotels", "uid", uid);
		if (hotel == null) {
			hotel = new JSONObject().put("uid", uid).put("imageUrl", "").put("location", new JSONObject());
			data.table("bnb.hotels").add(hotel);
		}
		hotel.put("hotelName", request.str("hotelName"));
		byte[] image = request.files.get("image");
		if (image != null) {
			hotel.put("imageUrl", data.keep(image, "hotel.jpg"));
		}
		JSONObject location = hotel.getJSONObject("location");
		double latitude = request.real("locLatitude", 0);
		double longitude = request.real("locLongitude", 0);
		if (latitude != 0 || longitude != 0) {
			location.put("locLatitude", latitude).put("locLongitude", longitude);
		}
		if (!request.str("locCity").isEmpty()) {
			location.put("locCity", request.str("locCity"));
		}
		return listed(data, hotel);
	}

	/** The hotel of that host, refused when there is none. */
	static JSONObject hotel(Data data, long uid) throws Refused {
		JSONObject hotel = data.find("bnb.hotels", "uid", uid);
		if (hotel == null) {
			throw new Refused(3, "没有这个客栈: " + uid);
		}
		return hotel;
	}

	/** A copy of the hotel as the list shows it, with its lowest price (0 when it has no room). */
	static JSONObject listed(Data data, JSONObject hotel) throws JSONException {
		int minPrice = 0;
		for (JSONObject room : records(data, "bnb.rooms", hotel.getLong("uid"))) {
			int price = room.optInt("specialPrice") > 0 ? room.optInt("specialPrice") : room.optInt("normalPrice");
			if (minPrice == 0 || price < minPrice) {
				minPrice = price;
			}
		}
		return Data.copy(hotel).put("minPrice", minPrice);
	}

	static List<JSONObject> records(Data data, String table, long uid) {
		List<JSONObject> records = new ArrayList<JSONObject>();
		for (JSONObject record : data.table(table)) {
			if (record.optLong("uid") == uid) {
				records.add(record);
			}
		}
		return records;
	}

	static List<JSONObject> specials(Data data, long uid) {
		List<JSONObject> specials = new ArrayList<JSONObject>();
		for (JSONObject room : records(data, "bnb.rooms", uid)) {
			if (room.optInt("specialPrice") > 0) {
				specials.add(room);
			}
		}
		return specials;
	}

	/** Puts the hotel's good and bad votes into row. */
	static JSONObject votes(Data data, long uid, JSONObject row) throws JSONException {
		int good = 0;
		int bad = 0;
		for (JSONObject vote : records(data, "bnb.votes", uid)) {
			if (vote.getInt("type") == 2) {
				good++;
			} else {
				bad++;
			}
		}
		return row.put("goodNum", good).put("badNum", bad);
	}

	/** A hotel's price for ordering: hotels without rooms come last. */
	static int price(JSONObject hotel) {
		return hotel.optInt("minPrice") > 0 ? hotel.optInt("minPrice") : Integer.MAX_VALUE;
	}

	/** A hotel's distance from a point for ordering: hotels without a position come last. */
	static double distance(JSONObject hotel, double latitude, double longitude) {
		JSONObject location = hotel.optJSONObject("location");
		if (location == null || (location.optDouble("locLatitude", 0) == 0 && location.optDouble("locLongitude", 0) == 0)) {
			return Double.MAX_VALUE;
		}
		return Data.metres(latitude, longitude, location.optDouble("locLatitude", 0), location.optDouble("locLongitude", 0));
	}
}
