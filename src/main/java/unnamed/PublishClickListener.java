/*
 * One listener class serves two screens. The constructor used sets exactly one of note or city,
 * and onClick dispatches on whichever is non-null, checking city first. On the note path the text
 * is validated before it is sent with NoteRequest, and the answer goes to the note screen's own
 * publishCallback.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.veltelix.travel.ui.photo.AddNewPhotoNote;
import com.veltelix.travel.ui.route.CityDetails;

/**
 * The publish button: on the note writer it publishes the note with its type and photos (a note
 * with no text is refused here); on a city's page it calls its publish.
 */
public class PublishClickListener implements View.OnClickListener {

	final AddNewPhotoNote note;
	final CityDetails city;

	public PublishClickListener(AddNewPhotoNote note) {
		this.note = note;
		this.city = null;
	}

	public PublishClickListener(CityDetails city) {
		this.note = null;
		this.city = city;
	}

	@Override
	public void onClick(View v) {
		if (city != null) {
			city.onPublishClicked();
		} else if (StringUtils.isBlank(note.noteContentEdit.getText().toString())) {
			// Reached when the text is empty or whitespace only; nothing is sent and the user
			// stays on the form.
			Toast.makeText(note, "不能什么都不说哦。", Toast.LENGTH_SHORT).show();
		} else {
			// The text is read again here rather than cached, and AppState.currentUser must
			// already be set when the button is tapped.
			new NoteRequest(note).publish(AppState.currentUser.userID,
					note.noteContentEdit.getText().toString(), note.noteType, note.photoPaths,
					note.publishCallback);
		}
	}
}
