/*
 * Callback interface from list adapters to their screen, carrying both the row index and its item.
 */
package unnamed;

/**
 * What a list row reports to the screen that shows the list (the room lists of TodayPrice and
 * BnbMain, TempPhotoNote's drafts): the row at position (holding item) was chosen, e.g. a room to
 * book.
 */
public interface AdapterCallback {

	void onItemClick(int position, Object item);
}
