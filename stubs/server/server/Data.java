package server;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * What the server stores, in memory. Users are shared by every part: each is a JSONObject keyed as
 * the app's UserModel fields; passwords are kept apart and never answered. Each part's endpoints
 * keep their own records in tables of their own, opened by name.
 */
public class Data {

	public final Map<Long, JSONObject> users = new LinkedHashMap<Long, JSONObject>();
	public final Map<Long, String> passwords = new LinkedHashMap<Long, String>();
	public final Map<String, byte[]> files = new LinkedHashMap<String, byte[]>();
	private final Map<String, List<JSONObject>> tables = new LinkedHashMap<String, List<JSONObject>>();
	private long lastId = 0;

	/** A new id, unique across every table. */
	public long nextId() {
		return ++lastId;
	}

	/** The records of one table, oldest first; created empty on first use. */
	public List<JSONObject> table(String name) {
		List<JSONObject> table = tables.get(name);
		if (table == null) {
			table = new ArrayList<JSONObject>();
			tables.put(name, table);
		}
		return table;
	}

	/** The first record of the table whose key holds id; null when there is none. */
	public JSONObject find(String table, String key, long id) {
		for (JSONObject record : table(table)) {
			if (record.optLong(key) == id) {
				return record;
			}
		}
		return null;
	}

	/** The user with that id, refused when there is none. */
	public JSONObject user(long id) throws Refused {
		JSONObject user = users.get(id);
		if (user == null) {
			throw new Refused(2, "no such user: " + id);
		}
		return user;
	}

	/** Stores an uploaded file and returns the path it is kept under. */
	public String keep(byte[] content, String name) {
		String path = "/files/" + nextId() + "-" + name;
		files.put(path, content);
		return path;
	}

	/** Page number page (from 1) of size rows, as an array of the rows themselves (not copies). */
	public static JSONArray page(List<JSONObject> rows, int page, int size) {
		JSONArray array = new JSONArray();
		int from = Math.max(0, (page - 1) * size);
		for (int i = from; i < rows.size() && i < from + size; i++) {
			array.put(rows.get(i));
		}
		return array;
	}

	/** The distance in metres between two points given in degrees (haversine). */
	public static double metres(double lat1, double lng1, double lat2, double lng2) {
		double dLat = Math.toRadians(lat2 - lat1);
		double dLng = Math.toRadians(lng2 - lng1);
		double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
				* Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
		return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
	}

	/** A date as the app's forms write it (2024-5-1), refused with message when it is none. */
	public static Date date(String text, String message) throws Refused {
		SimpleDateFormat format = new SimpleDateFormat("yyyy-M-d");
		format.setLenient(false);
		try {
			return format.parse(text.trim());
		} catch (ParseException e) {
			throw new Refused(1, message);
		}
	}

	/** A copy of the record, so that answers never share the stored object. */
	public static JSONObject copy(JSONObject record) {
		try {
			return new JSONObject(record.toString());
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
	}
}
