/*
 * Turns a comment row's requests into screens: a user id becomes a card activity, and a photo
 * index goes to the note screen's photo view.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;

import com.veltelix.travel.ui.PersonInfoCard;
import com.veltelix.travel.ui.photo.PhotoNoteContent;

/**
 * Answers the rows of a note's comments: opens a user's card, or the note's photos.
 */
public class CommentActionHandler implements CommentActionListener {

	final PhotoNoteContent content;

	public CommentActionHandler(PhotoNoteContent content) {
		this.content = content;
	}

	@Override
	public void openUser(long uid) {
		Intent i = new Intent(content, ActivityClassMapper.getActivityClass(PersonInfoCard.class));
		Bundle mBundle = new Bundle();
		// The uid travels in a Bundle under DBW_USERCARD_UID, the key the opened screen must read.
		mBundle.putLong("DBW_USERCARD_UID", uid);
		i.putExtras(mBundle);
		// Started through the note screen, which controls how the card opens.
		content.openActivity(i);
	}

	@Override
	public void openPhoto(int index) {
		content.openPhotoShow(index);
	}
}
