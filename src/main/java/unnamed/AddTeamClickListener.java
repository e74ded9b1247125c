/*
 * One listener for three screens. Each constructor sets exactly one target, and onClick checks
 * publish first, then index, then falls through to the draft.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.veltelix.travel.ui.photo.LoadTemp;
import com.veltelix.travel.ui.route.PublishRoute;
import com.veltelix.travel.ui.route.RouteIndex;

/**
 * The title bar's right button: on a reopened draft it publishes the note with its type and
 * photos (a note with no text is refused here); on the trip publisher it publishes the trip; on
 * the trips' index it opens the trip publisher.
 */
public class AddTeamClickListener implements View.OnClickListener {

	final LoadTemp temp;
	final PublishRoute publish;
	final RouteIndex index;

	public AddTeamClickListener(LoadTemp temp) {
		this.temp = temp;
		this.publish = null;
		this.index = null;
	}

	public AddTeamClickListener(PublishRoute publish) {
		this.temp = null;
		this.publish = publish;
		this.index = null;
	}

	public AddTeamClickListener(RouteIndex index) {
		this.temp = null;
		this.publish = null;
		this.index = index;
	}

	@Override
	public void onClick(View v) {
		if (publish != null) {
			publish.onPublishClick();
		} else if (index != null) {
			index.openPublish();
		} else if (StringUtils.isBlank(temp.noteContentEdit.getText().toString())) {
			Toast.makeText(temp, "不能什么都不说哦。", Toast.LENGTH_SHORT).show();
		} else {
			// Sends the signed-in user's id, the untrimmed text, and the draft's type and photo
			// paths; temp.publishCallback receives the answer.
			new NoteRequest(temp).publish(AppState.currentUser.userID,
					temp.noteContentEdit.getText().toString(), temp.noteType, temp.photoPaths,
					temp.publishCallback);
		}
	}
}
