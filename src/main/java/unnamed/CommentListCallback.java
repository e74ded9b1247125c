/*
 * Parses the page, puts a blank comment first and hands the list to the screen. Parse errors show
 * their cause; request errors show a plain error.
 */
package unnamed;

import com.veltelix.travel.model.PhotoCommentModel;
import com.veltelix.travel.ui.photo.PhotoNoteContent;

import org.json.JSONException;

import java.util.List;

/**
 * Receives a page of a note's comments and hands it to the note's screen, headed by an empty
 * comment (commentID 0), the row that the adapter draws as the note itself.
 */
public class CommentListCallback extends LoadCallback {

	final PhotoNoteContent content;

	public CommentListCallback(PhotoNoteContent content) {
		this.content = content;
	}

	@Override
	public void onSuccess(String result) {
		try {
			List<PhotoCommentModel> comments = JsonFields.list(PhotoCommentModel.class, result);
			// The blank entry shifts every comment down by one, so the server's first comment ends
			// up at position 1.
			comments.add(0, new PhotoCommentModel());
			content.showComments(comments);
		} catch (JSONException e) {
			ErrorHandler.showError(content, e);
		}
	}

	@Override
	public void onError(Throwable t, String strMsg) {
		ErrorHandler.showError(content);
	}
}
