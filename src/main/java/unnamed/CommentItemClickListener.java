/*
 * Passes the tapped row's position, unchanged, to PhotoNoteContent.onCommentClick, which maps it
 * to a comment and its writer.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.veltelix.travel.ui.photo.PhotoNoteContent;

/**
 * A row of a note's comments: starts a reply to its writer.
 */
public class CommentItemClickListener implements AdapterView.OnItemClickListener {

	final PhotoNoteContent content;

	public CommentItemClickListener(PhotoNoteContent content) {
		this.content = content;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		content.onCommentClick(position);
	}
}
