/*
 * Gives the photo tests one way to create server data and to read what a screen started.
 * Publishing and commenting go through the app's own NoteRequest, each wrapped in
 * ServerRule.answer, which hands the call a callback and gives back its result. The remaining
 * helpers check a started intent's target, read the note it carries, make photo files and find a
 * screen's list.
 */
package com.veltelix.travel.photo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.lvyou.ba.R;
import com.veltelix.travel.ServerRule;
import com.veltelix.travel.Steps;
import com.veltelix.travel.app.BaseListView;
import com.veltelix.travel.model.PhotoNoteModel;
import com.veltelix.travel.model.UserModel;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import unnamed.JsonFields;
import unnamed.NoteRequest;

/** What the photo tests share: notes made through the app's own client, photos, the screens' lists. */
final class Notes {

	/**
	 * Builds a new client on every call, bound to the Robolectric application.
	 */
	static NoteRequest request() {
		return new NoteRequest(RuntimeEnvironment.getApplication());
	}

	/**
	 * Photos are passed as path strings. The reply is mapped to a PhotoNoteModel by
	 * JsonFields.object so callers can use its note_id.
	 */
	static PhotoNoteModel publish(UserModel user, String text, File... photos) throws Exception {
		List<String> paths = new ArrayList<String>();
		for (File photo : photos) {
			paths.add(photo.getPath());
		}
		return JsonFields.object(PhotoNoteModel.class,
				ServerRule.answer(callback -> request().publish(user.userID, text, 1, paths, callback)));
	}

	/**
	 * Posts text as user on note through the same client, discarding the reply.
	 */
	static void comment(PhotoNoteModel note, UserModel user, String text) {
		ServerRule.answer(callback -> request().sendComment(note.note_id, 0, user.userID, text, callback));
	}

	/** A small JPEG named name in the app's files, as a camera or gallery leaves it. */
	static File photo(String name) throws Exception {
		return Steps.photo(new File(RuntimeEnvironment.getApplication().getFilesDir(), name).getPath());
	}

	/** The screen that activity asked to open last, checked to be a screen. */
	static Intent opened(Activity activity, Class<?> screen) {
		// getNextStartedActivity removes the intent it returns, so repeated calls walk through
		// started screens in order; if nothing was started it returns null and getComponent
		// throws.
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		return intent;
	}

	static PhotoNoteModel note(Intent intent) {
		// The note travels under the "parameterPhotoNoteModel" key.
		return (PhotoNoteModel) intent.getSerializableExtra("parameterPhotoNoteModel");
	}

	static BaseListView list(Activity screen) {
		return (BaseListView) screen.findViewById(R.id.listView);
	}
}
