/*
 * CommentActionHandler answers these for PhotoNoteContent.
 */
package unnamed;

/**
 * What the rows of a note's comments ask of their screen: a user's card, or the note's photos.
 */
public interface CommentActionListener {

	/**
	 * Opens the card of the user with that id.
	 */
	void openUser(long uid);

	/** Opens the note's photos at index (from 0). */
	void openPhoto(int index);
}
