/*
 * Parses PhotoNoteMsgModel objects, stores them in the screen's messages field and shows that same
 * list. Each answer replaces the stored list rather than appending to it.
 */
package unnamed;

import com.veltelix.travel.model.PhotoNoteMsgModel;
import com.veltelix.travel.ui.photo.PhotoNoteMessage;

import org.json.JSONException;

/**
 * Receives a page of the comments on my notes and hands it to their screen.
 */
public class MessageListLoadCallback extends LoadCallback {

	final PhotoNoteMessage message;

	public MessageListLoadCallback(PhotoNoteMessage message) {
		this.message = message;
	}

	@Override
	public void onSuccess(String result) {
		try {
			message.messages = JsonFields.list(PhotoNoteMsgModel.class, result);
			message.showMessages(message.messages);
		} catch (JSONException e) {
			ErrorHandler.showError(message, e);
		}
	}

	@Override
	public void onError(Throwable t, String strMsg) {
		// Network failures call the one-argument ErrorHandler.showError, without the error or its
		// message.
		ErrorHandler.showError(message);
	}
}
