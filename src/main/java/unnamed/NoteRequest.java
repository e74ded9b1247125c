/*
 * Server calls and drafts share only the Context: each server call posts through ApiClient's
 * static methods and its answer arrives in the passed LoadCallback, while every draft change is
 * read-modify-write, where drafts() parses the whole stored array, the list is edited in memory
 * and store() serializes the whole list back under one key.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.veltelix.travel.model.TempPhotoNoteModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Client of the photo notes: posts to the server's /note/ paths (the notes list, a person's notes,
 * publishing a note with its photos, deleting one, a note's comments, sending a comment, the
 * comments on my notes and how many of them are unread), and keeps the drafts of notes on the
 * phone, in the app's preferences, newest first.
 */
public class NoteRequest {

	/**
	 * Name of the preferences file; the drafts themselves sit under the key "drafts" inside it.
	 */
	private static final String DRAFTS = "photo_note_drafts";

	/**
	 * Used only to open the drafts preferences; the network calls never touch it.
	 */
	private final Context context;

	public NoteRequest(Context context) {
		this.context = context;
	}

	public void loadNotes(int page, int pageSize, LoadCallback callback) {
		ApiClient.post("/note/list", ApiClient.params("page", page, "pageSize", pageSize), callback);
	}

	public void requestUserNotes(long uid, LoadCallback callback, int page, int pageSize) {
		ApiClient.post("/note/user", ApiClient.params("uid", uid, "page", page, "pageSize", pageSize),
				callback);
	}

	/** Publishes a note; each path of photoPaths that holds a file goes up as photo1, photo2, ... */
	public void publish(long uid, String content, int type, List photoPaths, LoadCallback callback) {
		// LinkedHashMap keeps the photoN parts in the order of photoPaths.
		Map<String, File> files = new LinkedHashMap<String, File>();
		for (int i = 0; i < photoPaths.size(); i++) {
			// Each element must be a String path; any other type fails the cast with
			// ClassCastException, and null makes new File throw NullPointerException.
			File file = new File((String) photoPaths.get(i));
			// Missing paths and directories are skipped but still use up their index, so paths [a,
			// missing, c] upload as photo1 and photo3, leaving a gap.
			if (file.isFile()) {
				files.put("photo" + (i + 1), file);
			}
		}
		// The upload is sent even when no file passed the check, with an empty file map.
		ApiClient.upload("/note/publish", ApiClient.params("uid", uid, "content", content, "type", type),
				files, callback);
	}

	public void deleteNote(long noteId, LoadCallback callback) {
		ApiClient.post("/note/delete", ApiClient.params("note_id", noteId), callback);
	}

	public void loadComments(long noteId, int page, int pageSize, LoadCallback callback) {
		ApiClient.post("/note/comments", ApiClient.params("note_id", noteId, "page", page, "pageSize",
				pageSize), callback);
	}

	/** Sends a comment on the note; replyUid is the user replied to, 0 for none. */
	public void sendComment(long noteId, long replyUid, long uid, String content, LoadCallback callback) {
		// reply_uid is always sent, so a plain comment carries an explicit 0.
		ApiClient.post("/note/comment", ApiClient.params("note_id", noteId, "reply_uid", replyUid, "uid",
				uid, "content", content), callback);
	}

	/** The number of comments on the user's notes that the user has not read yet. */
	public void loadUnread(long uid, LoadCallback callback) {
		ApiClient.post("/note/unread", ApiClient.params("uid", uid), callback);
	}

	/** The comments that others made on the user's notes; the page fetched counts as read. */
	public void loadMessages(long uid, int page, int pageSize, LoadCallback callback) {
		ApiClient.post("/note/messages", ApiClient.params("uid", uid, "page", page, "pageSize", pageSize),
				callback);
	}

	/** One page (from 1) of the drafts, newest first. */
	public List<TempPhotoNoteModel> getPage(int page, int pageSize) {
		// Every call parses the whole stored list, so paging here saves no reading.
		List<TempPhotoNoteModel> drafts = drafts();
		List<TempPhotoNoteModel> result = new ArrayList<TempPhotoNoteModel>();
		// Start is (page - 1) * pageSize clamped at 0, end is bounded by both page * pageSize and
		// the list size: with 7 drafts, page 2 of size 5 gives indexes 5 and 6, and page 0 gives
		// nothing because the end is 0.
		for (int i = Math.max(0, (page - 1) * pageSize); i < drafts.size() && i < page * pageSize; i++) {
			result.add(drafts.get(i));
		}
		return result;
	}

	/**
	 * Puts the draft at the head of the drafts, in place of the one with its note_id; a new draft
	 * (note_id 0) takes the time of saving as its note_id.
	 */
	public void saveDraft(TempPhotoNoteModel draft) {
		if (draft.note_id == 0) {
			// Ids are millisecond timestamps, so two new drafts saved within the same millisecond
			// get the same id and the later one replaces the earlier.
			draft.note_id = System.currentTimeMillis();
		}
		List<TempPhotoNoteModel> drafts = drafts();
		// Removing first and then inserting at 0 both replaces an edited draft and moves it to the
		// head, keeping the latest saved first.
		removeDraft(drafts, draft.note_id);
		drafts.add(0, draft);
		store(drafts);
	}

	public void deleteDraft(long noteId) {
		List<TempPhotoNoteModel> drafts = drafts();
		// An unknown noteId removes nothing, but the list is still rewritten.
		removeDraft(drafts, noteId);
		store(drafts);
	}

	public void clearDrafts() {
		// Stores an empty JSON array rather than removing the key.
		store(new ArrayList<TempPhotoNoteModel>());
	}

	private static void removeDraft(List<TempPhotoNoteModel> drafts, long noteId) {
		// Walks backwards so a removal does not shift entries still to be checked; every draft
		// with that id goes, not just the first.
		for (int i = drafts.size() - 1; i >= 0; i--) {
			if (drafts.get(i).note_id == noteId) {
				drafts.remove(i);
			}
		}
	}

	private SharedPreferences preferences() {
		// MODE_PRIVATE keeps the file readable only by this app.
		return context.getSharedPreferences(DRAFTS, Context.MODE_PRIVATE);
	}

	private List<TempPhotoNoteModel> drafts() {
		try {
			return JsonFields.list(TempPhotoNoteModel.class, preferences().getString("drafts", ""));
		} catch (JSONException e) {
			// Parse failures are rethrown unchecked, so a corrupt stored value makes every draft
			// method throw IllegalStateException.
			throw new IllegalStateException(e);
		}
	}

	private void store(List<TempPhotoNoteModel> drafts) {
		JSONArray array = new JSONArray();
		try {
			for (TempPhotoNoteModel draft : drafts) {
				// Only note_id, content and photoList are written, so any other field of
				// TempPhotoNoteModel is not kept across a save and reload.
				array.put(new JSONObject().put("note_id", draft.note_id).put("content", draft.content)
						.put("photoList", new JSONArray(draft.photoList)));
			}
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
		// commit writes synchronously and blocks the calling thread until the file is saved,
		// unlike apply.
		preferences().edit().putString("drafts", array.toString()).commit();
	}
}
