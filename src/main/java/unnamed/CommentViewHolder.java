/*
 * Holds one comment row's views and the adapter that made it; the view fields start null until the
 * adapter fills them.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holds a comment row's views, looked up once when the row is inflated and stored in its tag.
 */
class CommentViewHolder {

	TextView nicknameText;
	ImageView authTypeIcon;
	ImageView iconImage;
	TextView contentText;

	CommentViewHolder(CommentListAdapter adapter) {
		this.adapter = adapter;
	}

	final CommentListAdapter adapter;
}
