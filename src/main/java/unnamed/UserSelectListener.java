package unnamed;

/**
 * Told by UserListAdapter3 after a row's check box changed that user's isCheck.
 */
public interface UserSelectListener {

	void select(int position);
}
