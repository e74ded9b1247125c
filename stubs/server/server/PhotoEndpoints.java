package server;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * The photo notes: the notes list and a person's notes (newest first, paged), publishing a note
 * with its photos, deleting one, a note's comments (paged), sending a comment, and the comments
 * made on my notes with the count of those I have not read yet. Notes are kept in "photo.notes",
 * comments in "photo.comments"; answers carry the writer's user record as it is now. A comment
 * counts as unread for the note's owner (unless the owner wrote it) until the owner's messages
 * page that holds it is fetched.
 */
public class PhotoEndpoints {

	static final String NOTES = "photo.notes";
	static final String COMMENTS = "photo.comments";

	public static void install(TravelServer server) {
		final Data data = server.data;
		server.route("/note/list", request -> notes(data, 0, request));
		server.route("/note/user", request -> notes(data, request.id("uid"), request));
		server.route("/note/publish", request -> publish(data, request));
		server.route("/note/delete", request -> delete(data, request.id("note_id")));
		server.route("/note/comments", request -> comments(data, request));
		server.route("/note/comment", request -> comment(data, request));
		server.route("/note/unread", request -> unread(data, request.id("uid")));
		server.route("/note/messages", request -> messages(data, request));
	}

	/** The notes of every writer (uid 0) or of one, newest first. */
	static JSONArray notes(Data data, long uid, Request request) throws Exception {
		if (uid != 0) {
			data.user(uid);
		}
		List<JSONObject> rows = new ArrayList<JSONObject>();
		List<JSONObject> notes = data.table(NOTES);
		for (int i = notes.size() - 1; i >= 0; i--) {
			if (uid == 0 || notes.get(i).getLong("uid") == uid) {
				rows.add(notes.get(i));
			}
		}
		JSONArray page = Data.page(rows, request.num("page", 1), request.num("pageSize", 10));
		JSONArray answer = new JSONArray();
		for (int i = 0; i < page.length(); i++) {
			answer.put(answer(data, page.getJSONObject(i)));
		}
		return answer;
	}

	static JSONObject publish(Data data, Request request) throws Exception {
		long uid = request.id("uid");
		data.user(uid);
		String content = request.need("content");
		JSONArray photos = new JSONArray();
		for (Map.Entry<String, byte[]> file : new TreeMap<String, byte[]>(request.files).entrySet()) {
			String path = data.keep(file.getValue(), file.getKey() + ".jpg");
			photos.put(new JSONObject().put("image", path).put("thumbImage", path));
		}
		JSONObject note = new JSONObject().put("note_id", data.nextId()).put("uid", uid)
				.put("content", content).put("type", request.num("type", 1))
				.put("cityID", request.num("cityID", 0)).put("time", now()).put("comment_num", 0)
				.put("photoInfo", photos);
		data.table(NOTES).add(note);
		return answer(data, note);
	}

	static Object delete(Data data, long noteId) throws Exception {
		data.table(NOTES).remove(note(data, noteId));
		Iterator<JSONObject> comments = data.table(COMMENTS).iterator();
		while (comments.hasNext()) {
			if (comments.next().getLong("note_id") == noteId) {
				comments.remove();
			}
		}
		return null;
	}

	/** A note's comments, newest first. */
	static JSONArray comments(Data data, Request request) throws Exception {
		long noteId = request.id("note_id");
		note(data, noteId);
		List<JSONObject> rows = new ArrayList<JSONObject>();
		List<JSONObject> comments = data.table(COMMENTS);
		for (int i = comments.size() - 1; i >= 0; i--) {
			if (comments.get(i).getLong("note_id") == noteId) {
				rows.add(comments.get(i));
			}
		}
		JSONArray page = Data.page(rows, request.num("page", 1), request.num("pageSize", 10));
		JSONArray answer = new JSONArray();
		for (int i = 0; i < page.length(); i++) {
			JSONObject comment = Data.copy(page.getJSONObject(i));
			comment.remove("read");
			comment.put("commentUserInfo", user(data, comment.getLong("uid")));
			answer.put(comment);
		}
		return answer;
	}

	/** Stores the comment and answers the note as it now stands, with its new comment count. */
	static JSONObject comment(Data data, Request request) throws Exception {
		JSONObject note = note(data, request.id("note_id"));
		long uid = request.id("uid");
		data.user(uid);
		String content = request.need("content");
		JSONObject comment = new JSONObject().put("commentID", data.nextId())
				.put("note_id", note.getLong("note_id")).put("uid", uid)
				.put("reply_uid", request.id("reply_uid")).put("content", content).put("time", now())
				.put("read", uid == note.getLong("uid"));
		data.table(COMMENTS).add(comment);
		note.put("comment_num", note.getInt("comment_num") + 1);
		return answer(data, note);
	}

	static int unread(Data data, long uid) throws Exception {
		data.user(uid);
		int count = 0;
		for (JSONObject comment : data.table(COMMENTS)) {
			if (!comment.getBoolean("read") && owner(data, comment) == uid) {
				count++;
			}
		}
		return count;
	}

	/** Comments that others made on the user's notes, newest first; the page fetched is read. */
	static JSONArray messages(Data data, Request request) throws Exception {
		long uid = request.id("uid");
		data.user(uid);
		List<JSONObject> rows = new ArrayList<JSONObject>();
		List<JSONObject> comments = data.table(COMMENTS);
		for (int i = comments.size() - 1; i >= 0; i--) {
			JSONObject comment = comments.get(i);
			if (owner(data, comment) == uid && comment.getLong("uid") != uid) {
				rows.add(comment);
			}
		}
		JSONArray page = Data.page(rows, request.num("page", 1), request.num("pageSize", 10));
		JSONArray answer = new JSONArray();
		for (int i = 0; i < page.length(); i++) {
			// the stored comment, not a copy: it is read from now on
			JSONObject comment = page.getJSONObject(i);
			comment.put("read", true);
			answer.put(new JSONObject()
					.put("photoNote", answer(data, note(data, comment.getLong("note_id"))))
					.put("post_user", user(data, comment.getLong("uid")))
					.put("content", comment.getString("content"))
					.put("msg_time", comment.getLong("time")));
		}
		return answer;
	}

	static JSONObject note(Data data, long noteId) throws Refused {
		JSONObject note = data.find(NOTES, "note_id", noteId);
		if (note == null) {
			throw new Refused(3, "no such note: " + noteId);
		}
		return note;
	}

	static long owner(Data data, JSONObject comment) throws Refused, JSONException {
		return note(data, comment.getLong("note_id")).getLong("uid");
	}

	/** A copy of the stored note with its writer's user record. */
	static JSONObject answer(Data data, JSONObject note) throws Refused, JSONException {
		JSONObject answer = Data.copy(note);
		answer.put("userInfo", user(data, note.getLong("uid")));
		return answer;
	}

	/** A copy of the user's record; one with no icon yet answers an empty iconURL. */
	static JSONObject user(Data data, long uid) throws Refused, JSONException {
		JSONObject user = Data.copy(data.user(uid));
		return user.put("iconURL", user.optString("iconURL"));
	}

	static long now() {
		return System.currentTimeMillis() / 1000;
	}
}
