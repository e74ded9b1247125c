package unnamed;

/**
 * What a list row reports to the screen that shows the list: the row at position (holding item)
 * was chosen, e.g. a room to book.
 */
public interface RoomListCallback {

	void onItemClick(int position, Object item);
}
