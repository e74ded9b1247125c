package unnamed;

/**
 * The callback a list adapter is given by its screen (TodayPrice's room list, TempPhotoNote's
 * drafts): onItemClick(position, item) when a row is chosen (see RoomListCallback).
 */
public interface AdapterCallback extends RoomListCallback {
}
