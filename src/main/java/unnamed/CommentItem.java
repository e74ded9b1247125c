/*
 * A plain holder; both fields are public and start null.
 */
package unnamed;

import com.veltelix.travel.model.UserModel;

/**
 * One comment on a hotel as CommentListAdapter shows it: who wrote it and what.
 */
public class CommentItem {

	public UserModel user;

	public String content;
}
