/*
 * Serves the auth routes over the shared Data tables: install binds each path to a handler that
 * reads the Request, looks the user up through data.user and refuses bad input with Refused. apply
 * keeps the photos through data.keep and sets the user's auth_type. save requires that type to be
 * 1 to 4 before it writes one details record per user and copies qq, auth_url and auth_desc onto
 * the user, and cancel clears all of these again.
 */
package server;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The auth paths: the users of one auth type (1 true name, 2 to 4 as the app names them) a page at
 * a time, an application for an auth with its photos, and a user's auth details (read, saved,
 * given up). Applications are kept in "auth.applies" as {id, userID, type, province, city, url,
 * photos {name: kept path}, time}; applying gives the user that auth_type, and a works address
 * becomes their auth_url. Details are kept in "auth.details" as {userID, qq, phone, email, resume,
 * url, service, experience}, one record a user; saving them also puts them on the user's card
 * (qq; for type 2 the url as auth_url and the resume, for type 3 the service, for type 4 the
 * experience as auth_desc). Giving up the auth takes all of that off the user.
 */
public class AuthEndpoints {

	static final String APPLIES = "auth.applies";
	static final String DETAILS = "auth.details";

	/** The photo that each type needs beside both sides of the identity card, by type. */
	static final String[] TYPE_PHOTOS = { "", "personal", "drive", "personal", "leader" };
	/** The field of the details that is the user's auth_desc, by type. */
	static final String[] TYPE_DESC = { "", "", "resume", "service", "experience" };

	public static void install(TravelServer server) {
		final Data data = server.data;
		server.route("/auth/list", request -> list(data, request));
		server.route("/auth/apply", request -> apply(data, request));
		server.route("/auth/info", request -> {
			long userID = request.id("userID");
			data.user(userID);
			JSONObject details = data.find(DETAILS, "userID", userID);
			return details == null ? null : Data.copy(details);
		});
		server.route("/auth/save", request -> save(data, request));
		server.route("/auth/cancel", request -> cancel(data, request));
	}

	/** Page page (from 1) of size users whose auth is type, in the order they joined. */
	static JSONArray list(Data data, Request request) throws Refused {
		int type = type(request);
		List<JSONObject> rows = new ArrayList<JSONObject>();
		for (JSONObject user : data.users.values()) {
			if (user.optInt("auth_type") == type) {
				rows.add(Data.copy(user));
			}
		}
		return Data.page(rows, request.num("page", 1), request.num("size", 10));
	}

	/**
	 * Keeps the application of userID for type, with both sides of the identity card and the photo
	 * of the type (and for types 2 to 4 the city); answers the user, who now has that auth_type.
	 */
	static JSONObject apply(Data data, Request request) throws Exception {
		long userID = request.id("userID");
		JSONObject user = data.user(userID);
		int type = type(request);
		for (String name : new String[] { "idFront", "idBack", TYPE_PHOTOS[type] }) {
			if (!request.files.containsKey(name)) {
				throw new Refused(1, "请上传照片：" + name);
			}
		}
		if (type != 1) {
			request.need("city");
		}
		JSONObject photos = new JSONObject();
		for (Map.Entry<String, byte[]> file : request.files.entrySet()) {
			photos.put(file.getKey(), data.keep(file.getValue(), file.getKey() + ".jpg"));
		}
		data.table(APPLIES).add(new JSONObject().put("id", data.nextId()).put("userID", userID)
				.put("type", type).put("province", request.str("province")).put("city", request.str("city"))
				.put("url", request.str("url")).put("photos", photos)
				.put("time", System.currentTimeMillis() / 1000));
		user.put("auth_type", type);
		if (!request.str("url").isEmpty()) {
			user.put("auth_url", request.str("url"));
		}
		return Data.copy(user);
	}

	/** Stores the details of a user who has an auth, and shows them on the user's card. */
	static JSONObject save(Data data, Request request) throws Exception {
		long userID = request.id("userID");
		JSONObject user = data.user(userID);
		int type = user.optInt("auth_type");
		if (type < 1 || type > 4) {
			throw new Refused(6, "请先申请认证");
		}
		long qq;
		try {
			qq = request.str("qq").trim().isEmpty() ? 0 : Long.parseLong(request.str("qq").trim());
		} catch (NumberFormatException e) {
			throw new Refused(1, "QQ号码只能是数字");
		}
		JSONObject details = data.find(DETAILS, "userID", userID);
		if (details == null) {
			details = new JSONObject().put("userID", userID);
			data.table(DETAILS).add(details);
		}
		details.put("qq", qq);
		for (String key : new String[] { "phone", "email", "resume", "url", "service", "experience" }) {
			details.put(key, request.str(key));
		}
		put(user, "qq", qq == 0 ? "" : String.valueOf(qq));
		if (type == 2) {
			put(user, "auth_url", details.getString("url"));
		}
		if (!TYPE_DESC[type].isEmpty()) {
			put(user, "auth_desc", details.getString(TYPE_DESC[type]));
		}
		return Data.copy(details);
	}

	/** Takes the auth, its details and what they put on the card off a user who has an auth. */
	static JSONObject cancel(Data data, Request request) throws Exception {
		long userID = request.id("userID");
		JSONObject user = data.user(userID);
		if (user.optInt("auth_type") == 0) {
			throw new Refused(6, "你还没有认证");
		}
		user.put("auth_type", 0);
		user.remove("auth_url");
		user.remove("auth_desc");
		user.remove("qq");
		data.table(DETAILS).remove(data.find(DETAILS, "userID", userID));
		return Data.copy(user);
	}

	/** The type parameter, refused unless it is 1 to 4. */
	static int type(Request request) throws Refused {
		int type = request.num("type", 0);
		if (type < 1 || type > 4) {
			throw new Refused(1, "没有这种认证：" + request.str("type"));
		}
		return type;
	}

	/** Sets key of the user to value, or takes it off when value is empty. */
	static void put(JSONObject user, String key, String value) throws JSONException {
		if (value.isEmpty()) {
			user.remove(key);
		} else {
			user.put(key, value);
		}
	}
}
