/*
 * Builds an intent for the person card, puts the uid in its extras and starts it through the
 * PhotoNoteList screen.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;

import com.veltelix.travel.ui.PersonInfoCard;
import com.veltelix.travel.ui.photo.PhotoNoteList;

/**
 * Answers the rows of the notes list: opens the card of a note's writer.
 */
public class NoteAdapterCallbackImpl implements NoteAdapterCallback {

	final PhotoNoteList list;

	public NoteAdapterCallbackImpl(PhotoNoteList list) {
		this.list = list;
	}

	@Override
	public void openUser(long uid) {
		// The target class goes through ActivityClassMapper, so the started activity is whatever
		// class it maps PersonInfoCard to.
		Intent i = new Intent(list, ActivityClassMapper.getActivityClass(PersonInfoCard.class));
		Bundle mBundle = new Bundle();
		// The uid travels under the DBW_USERCARD_UID extra key, which the card must read with the
		// same name.
		mBundle.putLong("DBW_USERCARD_UID", uid);
		i.putExtras(mBundle);
		list.openActivity(i);
	}
}
