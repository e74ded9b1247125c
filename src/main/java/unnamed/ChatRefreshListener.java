/*
 * A single callback, called with no arguments once the pull is released.
 */
package unnamed;

/**
 * Told by ChatListView when a pull past the header is released.
 */
public interface ChatRefreshListener {

	void onRefresh();
}
