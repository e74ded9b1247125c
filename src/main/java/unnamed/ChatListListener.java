package unnamed;

/**
 * What a message row of a chat room (ChatListAdapter) asks of its screen.
 */
public interface ChatListListener {

	/** A head icon was tapped: show the card of the user with that id. */
	void openUser(long userId);
}
