/*
 * Handles the server's reply to a sent comment for PhotoNoteContent: on success it updates the
 * note, resets the input and reloads; on failure it only shows a toast with the server's message.
 */
package unnamed;

import android.widget.Toast;

import com.veltelix.travel.ui.photo.PhotoNoteContent;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receives the note after a comment was sent, with its new comment count: the note's screen
 * takes it, empties the comment box (the reply, if it was one, is over) and loads the comments
 * again from the first page.
 */
public class SendCommentCallback extends LoadCallback {

	final PhotoNoteContent content;

	public SendCommentCallback(PhotoNoteContent content) {
		this.content = content;
	}

	@Override
	public void onSuccess(String result) {
		try {
			// Fills the screen's existing note object from the reply, so the new comment count is
			// in place before the comments reload.
			JsonFields.fill(content.note, new JSONObject(result));
			content.commentEdit.setText("");
			content.replyUserId = 0;
			Toast.makeText(content, "评论成功", Toast.LENGTH_SHORT).show();
			// Reloading comes last, after the note and the input are reset; a JSONException skips
			// all of these steps and shows the error instead.
			content.onRefresh();
		} catch (JSONException e) {
			ErrorHandler.showError(content, e);
		}
	}

	@Override
	public void onError(Throwable t, String strMsg) {
		Toast.makeText(content, "评论失败：" + strMsg, Toast.LENGTH_SHORT).show();
	}
}
