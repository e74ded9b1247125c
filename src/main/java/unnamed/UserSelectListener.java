/*
 * A single callback receiving only the row index; the implementer reads the model itself.
 */
package unnamed;

/**
 * Told by UserPickListAdapter after a row's check box changed that user's isCheck.
 */
public interface UserSelectListener {

	void select(int position);
}
