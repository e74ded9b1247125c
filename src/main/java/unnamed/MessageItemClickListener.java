/*
 * One listener class for two lists. The constructor used fixes which screen receives the row
 * position, and the other field stays null.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.veltelix.travel.ui.MessageMain;
import com.veltelix.travel.ui.photo.PhotoNoteMessage;

/**
 * Row of a message list: the chat list opens the chat room, the note comments open the note.
 */
public class MessageItemClickListener implements AdapterView.OnItemClickListener {

	MessageMain main;
	PhotoNoteMessage noteMessage;

	public MessageItemClickListener(MessageMain main) {
		this.main = main;
	}

	public MessageItemClickListener(PhotoNoteMessage noteMessage) {
		this.noteMessage = noteMessage;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Only the position is passed on. When main is null, noteMessage must have been given or
		// the click throws.
		if (main != null) {
			main.onItemClick(position);
		} else {
			noteMessage.onMessageClick(position);
		}
	}
}
