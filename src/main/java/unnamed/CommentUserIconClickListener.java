/*
 * Looks up the row's comment when tapped and opens its writer through the adapter's callback.
 */
package unnamed;

import android.view.View;

import com.veltelix.travel.model.PhotoCommentModel;

/**
 * The icon of a comment's writer: opens that writer's card.
 */
public class CommentUserIconClickListener implements View.OnClickListener {

	final NoteDetailAdapter adapter;
	final int position;

	public CommentUserIconClickListener(NoteDetailAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		// The item at position must be a PhotoCommentModel with its writer set.
		adapter.callback.openUser(((PhotoCommentModel) adapter.getItem(position)).commentUserInfo.userID);
	}
}
